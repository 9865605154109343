package com.galvemex.platformabstraction.timer;

/** Called on each tick of a Timer. */
public interface TimerObserver {
    void onTick();
}
