package com.galvemex.monitoring;

/** A running monitoring timer. */
public abstract class MOTimer {
    public abstract void stop();
}
