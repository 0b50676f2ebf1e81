package com.gallevo.services.asynctasks;

import android.os.AsyncTask;

import com.gallevo.util.Constants;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts itself: checks off the main thread whether the backend accepts a connection on port 443
 * and reports the answer on the main thread.
 */
public class InternetCheck extends AsyncTask<Void, Void, Boolean> {

    public interface Consumer {
        void accept(boolean isConnected);
    }

    private final Consumer consumer;

    public InternetCheck(Consumer consumer) {
        this.consumer = consumer;
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(Constants.BACKEND_HOST, 443), 1500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isConnected) {
        consumer.accept(isConnected);
    }
}
