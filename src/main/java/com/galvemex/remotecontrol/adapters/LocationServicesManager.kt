/*
 * Implements the remote-control location services interface, with isEnabled reporting location
 * services as on in every case, without any platform check.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.LocationServicesObserver

class LocationServicesManager : com.galvemex.remotecontrol.LocationServicesManager {
    override fun enable() {
        TODO("not implemented")
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun registerObserver(observer: LocationServicesObserver) {
        TODO("not implemented")
    }

    override fun unregisterObserver(observer: LocationServicesObserver) {
        TODO("not implemented")
    }
}
