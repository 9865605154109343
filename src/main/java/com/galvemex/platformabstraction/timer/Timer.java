/*
 * Wraps java.util.Timer to call the observer's onTick either once after the interval or repeatedly
 * at a fixed rate; stop cancels the scheduled task.
 */
package com.galvemex.platformabstraction.timer;

import java.util.TimerTask;

public class Timer {

    private Task task;

    public Timer(double intervalInSeconds, boolean recurring, TimerObserver timerObserver) {

        task = new Task(timerObserver);
        java.util.Timer timer = new java.util.Timer();

        // Fractional seconds truncate to whole milliseconds, e.g. 1.5 gives 1500 and 0.0004 gives
        // 0.
        long intervalInMilliSeconds = (long)(intervalInSeconds * 1000);

        if (recurring) {
            // Recurring ticks start immediately with no initial delay.
            timer.scheduleAtFixedRate(task, 0, intervalInMilliSeconds);
        } else {
            timer.schedule(task, intervalInMilliSeconds);
        }
    }

    public void stop() {
        task.cancel();
    }

    /**
     * Internal class intended to invoke observer when tick occurs
     */
    public class Task extends TimerTask {
        TimerObserver TimerObserver;

        public Task(TimerObserver timerObserver) { TimerObserver = timerObserver; }

        @Override
        public void run() {
            TimerObserver.onTick();
        }
    }
}
