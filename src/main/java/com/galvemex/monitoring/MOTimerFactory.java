package com.galvemex.monitoring;

/** Creates the timers monitoring uses; each tick is reported to the observer. */
public abstract class MOTimerFactory {
    public abstract MOTimer createTimer(double timeoutSeconds, boolean repeats, MOTimerObserver observer);
}
