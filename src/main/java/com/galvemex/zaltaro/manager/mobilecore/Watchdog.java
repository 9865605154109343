/*
 * Counts outstanding start calls and keeps one timer whose firing calls the listener's didElapse.
 * Each start replaces the timer, and stop cancels it only once the count returns to zero. cancel
 * and elapse both reset the count.
 */
package com.galvemex.zaltaro.manager.mobilecore;

import java.util.Timer;
import java.util.TimerTask;

public class Watchdog {
    private static final long ADDITIONAL_DELAY_FOR_EACH_ELEMENT = 400; // [ms]
    private final long delayMs;
    private int count = 0;
    private final Listener listener;
    private Timer timer;

    public Watchdog(Listener listener, long delayMs) {
        this.listener = listener;
        this.delayMs = delayMs;
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        count = 0;
    }

    public synchronized void elapse() {
        timer.cancel();
        listener.didElapse();
        count = 0;
    }

    public synchronized void start() {
        // The delay grows with the count. For example, with delayMs 1000, a third outstanding
        // start waits 1000 + 3 × 400 = 2200 ms.
        ++count;

        if (timer != null) {
            timer.cancel();
        }

        final Timer scheduled = new Timer();
        timer = scheduled;
        scheduled.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (Watchdog.this) {
                    // A replaced timer's task can still run. This check lets only the task whose
                    // timer is current fire.
                    if (timer == scheduled) {
                        elapse();
                    }
                }
            }
        }, delayMs + (count * ADDITIONAL_DELAY_FOR_EACH_ELEMENT));
    }

    public synchronized void stop() {
        if (count > 0 && --count == 0 && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface Listener {
        void didElapse();
    }
}
