package com.galvemex.platformabstraction.applicationstate;

/** Told when the application moves between foreground and background. */
public interface ApplicationStateObserver {
    void onApplicationStateChanged(ApplicationState state);
}
