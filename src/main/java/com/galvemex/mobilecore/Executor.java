package com.galvemex.mobilecore;

/** Runs named work for the mobile core on threads of the platform. */
public interface Executor {
    void execute(String name, Runnable runnable);

    ThreadType threadType();
}
