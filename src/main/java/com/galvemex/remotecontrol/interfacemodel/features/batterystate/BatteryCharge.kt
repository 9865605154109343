/*
 * Battery charge as a percentage, held in a signed byte.
 */
package com.galvemex.remotecontrol.interfacemodel.features.batterystate

data class BatteryCharge(val percentValue: Byte)
