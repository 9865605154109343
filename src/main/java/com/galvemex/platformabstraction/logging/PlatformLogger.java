package com.galvemex.platformabstraction.logging;

import android.util.Log;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PlatformLogger {
    private String prefix;

    private ArrayList<LogLevel> excludeFilter = new ArrayList<LogLevel>();

    public  PlatformLogger (String prefix) {
        this.prefix = prefix;
    }

    /**
     * Builds a log tag that identifies the calling thread.
     */
    private String getTag() {
        return MessageFormat.format("(thread #{0})", Integer.toString(android.os.Process.myTid()));
    }

    /**
     * Specifies log levels which schould *not* be written to this logger.
     */
    public ArrayList<LogLevel> getExcludeFilter() {
        // Returns the live list, so a caller's changes to it apply from the next log call on.
        return excludeFilter;
    }

    /**
     * Writes the message to the Android log, prefixed with this logger's prefix.
     *
     * @param logLevel Loglevel at which the record will be written.
     * @param message  The message to write.
     */
    public void log(LogLevel logLevel, String message) {
        // Levels in the exclude filter return before any tag or message is built.
        if (excludeFilter.contains(logLevel))
            return;

        String logTag = getTag();

        try {
            // The result is ignored. The call only checks whether the tag is accepted, because
            // Log.isLoggable throws IllegalArgumentException for tags longer than 23 characters on
            // older Android releases.
            Log.isLoggable(logTag, LogLevelExtensionsKt.toLog(logLevel));
        } catch (IllegalArgumentException e) {
            int maxLength = 23;

            // Cuts the tag to its first 22 characters.
            if (logTag.length() > maxLength)
                logTag = logTag.substring(0, maxLength - 1);
        }

        // Example: prefix "BLE" and message "connected" give "BLE connected".
        String logMessage = String.format("%1$s %2$s", prefix, message);

        switch(logLevel) {
            case VERBOSE:
                Log.v(logTag, logMessage);
                break;
            case DEBUGGING:
                Log.d(logTag, logMessage);
                break;
            case INFO:
                Log.i(logTag, logMessage);
                break;
            case WARNING:
                Log.w(logTag, logMessage);
                break;
            case ERROR:
                Log.e(logTag, logMessage);
                break;
        }
    }

    /**
     * Setter for the exclude filter list. Throws if filter is null.
     */
    public void setExcludeFilter(ArrayList<LogLevel> filter) {
        if (filter == null) {
            throw new IllegalArgumentException("Filter can not be null");
        }

        excludeFilter = filter;
    }
}
