package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.LocationServicesObserver

/**
 * Forwards calls to the platform location services manager.
 */
class GlueLocationServicesManager(val manager: com.galvemex.platformabstraction.location.LocationServicesManager) : com.galvemex.remotecontrol.LocationServicesManager {
    override fun enable() {
        manager.enable()
    }

    override fun isEnabled(): Boolean {
        return manager.isEnabled()
    }

    /**
     * Each call wraps the observer in a new GlueLocationServicesObserver.
     */
    override fun registerObserver(observer: LocationServicesObserver) {
        manager.registerObserver(GlueLocationServicesObserver(observer))
    }

    override fun unregisterObserver(observer: LocationServicesObserver) {
        manager.unregisterObserver(GlueLocationServicesObserver(observer))
    }
}
