/*
 * Defines a device configuration feature with Unit state and one-time Unit events that can also be
 * applied, through Applicable.
 */
package com.galvemex.remotecontrol.interfacemodel.features.deviceconfig

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature
import com.galvemex.remotecontrol.interfacemodel.features.common.Applicable

interface DeviceConfigFeature : Feature<Unit, OneTimeEvent<Unit>>, Applicable {

    /**
     * A read-write Boolean that callers may set, used as it is named.
     */
    var autoOnOfCharger: Boolean
}
