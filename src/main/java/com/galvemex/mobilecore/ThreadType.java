package com.galvemex.mobilecore;

/** Kind of thread an executor runs on. */
public enum ThreadType {
    UNKNOWN,
    MAIN_UI_THREAD,
    NOT_MAIN_UI_THREAD,
}
