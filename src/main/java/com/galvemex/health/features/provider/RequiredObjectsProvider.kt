package com.galvemex.health.features.provider

import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * The device objects a device must offer for a feature to be supported.
 */
internal interface RequiredObjectsProvider<T> {
    fun getRequiredObjects(feature: T): Set<DeviceObjectId>
}
