// Stands in for the remote log server: receives the app's logback socket events.
package stubs.server;

import ch.qos.logback.classic.spi.ILoggingEvent;

import com.gallevo.util.Constants;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Prints each received event as "LOG level logger message" and keeps the lines for tests.
 */
public class LogServer {
    private static final List<String> LINES = Collections.synchronizedList(new ArrayList<>());
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start(Constants.REMOTE_LOG_PORT);
        Thread.currentThread().join();
    }

    public static synchronized void start(int port) {
        if (started) {
            return;
        }
        ServerSocket server;
        try {
            server = new ServerSocket(port);
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
        daemon(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    daemon(() -> read(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public static List<String> lines() {
        return LINES;
    }

    private static void read(Socket socket) {
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()))) {
            while (true) {
                ILoggingEvent event = (ILoggingEvent) in.readObject();
                String line = "LOG " + event.getLevel() + " " + event.getLoggerName() + " " + event.getFormattedMessage();
                LINES.add(line);
                System.out.println(line);
            }
        } catch (IOException | ClassNotFoundException e) {
            // connection closed
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }
}
