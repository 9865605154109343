/*
 * Passes each enabled-state change from the platform observer interface straight to the wrapped
 * remotecontrol observer.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.platformabstraction.location.LocationServicesObserver

class GlueLocationServicesObserver(val observer: com.galvemex.remotecontrol.LocationServicesObserver) : LocationServicesObserver {
    override fun onEnabledStateChanged(enabled: Boolean) {
        observer.onEnabledStateChanged(enabled)
    }
}
