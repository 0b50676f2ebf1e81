package com.gallevo.services.asynctasks;

import android.os.AsyncTask;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.net.SocketAppender;

import com.gallevo.util.Constants;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.LoggerFactory;

/**
 * Adds a socket appender to the remote log server to the root logger, next to the default logcat
 * output. Only the first task of the process does so.
 */
public class GalleVoSocketLoggerTask extends AsyncTask<Void, Void, Void> {

    private static final AtomicBoolean configured = new AtomicBoolean();

    @Override
    protected Void doInBackground(Void... voids) {
        if (configured.getAndSet(true)) {
            return null;
        }
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        SocketAppender appender = new SocketAppender();
        appender.setContext(context);
        appender.setName("SOCKET");
        appender.setRemoteHost(Constants.REMOTE_LOG_HOST);
        appender.setPort(Constants.REMOTE_LOG_PORT);
        appender.start();
        context.getLogger(Logger.ROOT_LOGGER_NAME).addAppender(appender);
        return null;
    }
}
