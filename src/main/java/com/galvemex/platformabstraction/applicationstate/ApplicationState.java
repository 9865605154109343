package com.galvemex.platformabstraction.applicationstate;

/** Whether the application is in the foreground or in the background. */
public enum ApplicationState {
    FOREGROUND,
    BACKGROUND,
}
