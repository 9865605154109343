package com.galvemex.zaltaro.common.utils;

/**
 * Where Model.Log and Manager.Log write to. getPlaceholder decides how much of a logged value shows.
 */
public interface LoggingFacility {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    String getPlaceholder(Object object);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg);
}
