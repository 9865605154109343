/*
 * Forwards enable and state queries to the platform location manager. Each remotecontrol observer
 * is wrapped before it is registered, and the wrapper is kept so that unregistration hands the
 * platform the same object.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.LocationServicesObserver

class GlueLocationServicesManager(val manager: com.galvemex.platformabstraction.location.LocationServicesManager) : com.galvemex.remotecontrol.LocationServicesManager {
    private val wrappers = mutableListOf<GlueLocationServicesObserver>()

    override fun enable() {
        manager.enable()
    }

    override fun isEnabled(): Boolean {
        return manager.isEnabled()
    }

    override fun registerObserver(observer: LocationServicesObserver) {
        // Every call makes a new wrapper, even for an observer that is already registered.
        val wrapper = GlueLocationServicesObserver(observer)
        wrappers.add(wrapper)
        manager.registerObserver(wrapper)
    }

    override fun unregisterObserver(observer: LocationServicesObserver) {
        // An observer registered twice has two wrappers, and each unregistration removes one.
        wrappers.firstOrNull { it.observer == observer }?.let {
            wrappers.remove(it)
            manager.unregisterObserver(it)
        }
    }
}
