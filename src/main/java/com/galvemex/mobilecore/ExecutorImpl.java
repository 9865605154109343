/*
 * Runs each task on its own new, named daemon thread and gives subclasses a hook to adjust that
 * thread before it starts. It also tells callers whether they are on the main thread by comparing
 * loopers.
 */
package com.galvemex.mobilecore;

import android.os.Looper;

public class ExecutorImpl implements Executor {
    private static final String TAG = "ExecutorImpl";
    private final LogService logService;

    public ExecutorImpl(LogService logService) {
        this.logService = new LogServiceExImpl(logService);
    }

    @Override
    public void execute(String name, Runnable runnable) {
        Thread thread = new Thread(new java.lang.Runnable() {
            @Override
            public void run() {
                runnable.run();
                logService.info(TAG, "Successful");
            }
        }, name);

        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        configureThread(thread);
        thread.start();
        // Logged once the thread has started; the thread logs again only if runnable.run returns
        // without throwing.
        logService.info(TAG, "Successful");
    }

    @Override
    public ThreadType threadType() {
        ThreadType threadType = ThreadType.UNKNOWN;
        if(Looper.myLooper() == Looper.getMainLooper()) {
            threadType = ThreadType.MAIN_UI_THREAD;
        } else {
            threadType = ThreadType.NOT_MAIN_UI_THREAD;
        }
        return threadType;
    }

    /**
     * Runs before start, so a subclass's settings apply before the task begins; it is empty here
     * so subclasses can override it.
     */
    public void configureThread(Thread thread) {
    };
}
