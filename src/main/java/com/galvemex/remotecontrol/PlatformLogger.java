package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Levels listed in the exclude filter are to be ignored by log. setExcludeFilter replaces the list
 * rather than adding to it.
 */
public interface PlatformLogger {
    
    /**
     Log messages of given log level.
     */
    void log(@NonNull LogLevel level, @NonNull String message);
    
    /** Returns the list of log levels to be ignored. */
    @NonNull
    ArrayList<LogLevel> getExcludeFilter();
    
    /** Sets the list of log levels to be ignored. */
    void setExcludeFilter(@NonNull ArrayList<LogLevel> excludeFilter);
    
}
