package com.galvemex.remotecontrol.interfacemodel.features.batterystate

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/** Battery of one hearing device. */
interface BatteryStateFeature : Feature<Unit, RecurringEvent<Unit>> {
    val batteryLevel: BatteryLevel
    /** Charge in percent, when the device reports it. */
    val batteryCharge: BatteryCharge?
    val isCharging: Boolean
}
