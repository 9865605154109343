package com.galvemex.platformabstraction.location;

import android.app.Activity;

/** Gives the activity in the foreground, from which the location settings dialog is started. */
public interface ActivityProvider {
    Activity getCurrentActivity();
}
