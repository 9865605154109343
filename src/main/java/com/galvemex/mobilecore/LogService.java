package com.galvemex.mobilecore;

/** Log sink of the mobile core. */
public interface LogService {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void info(String tag, String msg);

    void warning(String tag, String msg);
}
