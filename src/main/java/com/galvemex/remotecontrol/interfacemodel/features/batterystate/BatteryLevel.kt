/*
 * Battery level categories, with Undefined declared first.
 */
package com.galvemex.remotecontrol.interfacemodel.features.batterystate

enum class BatteryLevel {
    Undefined,
    Normal,
    Warning,
    Eol,
    FittingMarginLevel,
}
