package com.galvemex.platformabstraction.location;

/** Told when location services are switched on or off. */
public interface LocationServicesObserver {
    void onEnabledStateChanged(boolean enabled);
}
