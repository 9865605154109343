/*
 * Publishes each paired device's feature state as an observable map.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable

interface DeviceFeature {
    val featureStates: Observable<Map<PairedDevice, DeviceFeatureState>>
}
