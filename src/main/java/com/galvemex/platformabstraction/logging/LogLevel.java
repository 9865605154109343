package com.galvemex.platformabstraction.logging;

/** Severity of a platform log record, from most to least severe. */
public enum LogLevel {
    ERROR,
    WARNING,
    INFO,
    DEBUGGING,
    VERBOSE,
}
