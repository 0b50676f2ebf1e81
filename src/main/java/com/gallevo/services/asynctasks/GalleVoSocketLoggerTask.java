package com.gallevo.services.asynctasks;

import android.os.AsyncTask;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.net.SocketAppender;

import com.gallevo.util.Constants;

import org.slf4j.LoggerFactory;

/**
 * Adds a socket appender to the remote log server to the root logger, next to the default logcat
 * output, unless the root logger holds it already (each screen starts this task once).
 */
public class GalleVoSocketLoggerTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        Logger root = context.getLogger(Logger.ROOT_LOGGER_NAME);
        if (root.getAppender("SOCKET") != null) {
            return null;
        }
        SocketAppender appender = new SocketAppender();
        appender.setContext(context);
        appender.setName("SOCKET");
        appender.setRemoteHost(Constants.REMOTE_LOG_HOST);
        appender.setPort(Constants.REMOTE_LOG_PORT);
        appender.start();
        root.addAppender(appender);
        return null;
    }
}
