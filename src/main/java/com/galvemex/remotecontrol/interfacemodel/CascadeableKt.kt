/*
 * Sets the delay or pause flag on change events around a block and clears it afterward. The flags
 * are reset to false rather than to their earlier values, and an exception in the block leaves
 * them set. Null cascadeables are skipped.
 */
@file:JvmName("CascadeableKt")

package com.galvemex.remotecontrol.interfacemodel

fun <C : Cascadeable<*, *>> C.doWithNotificationsDelayed(block: C.() -> Unit) {
    propertyChanged.delayChangeNotifications = true
    this.block()
    propertyChanged.delayChangeNotifications = false
}

fun <C> C.doWithNotificationsDelayed(
    vararg forThoseCascadables: Cascadeable<*, *>?,
    block: C.() -> Unit
) {
    for (cascadeable in forThoseCascadables) {
        cascadeable?.propertyChanged?.delayChangeNotifications = true
    }
    this.block()
    for (cascadeable in forThoseCascadables) {
        cascadeable?.propertyChanged?.delayChangeNotifications = false
    }
}

fun <C : Cascadeable<*, *>> C.doWithoutNotifications(block: C.() -> Unit) {
    propertyChanged.pauseChangeNotifications = true
    this.block()
    propertyChanged.pauseChangeNotifications = false
}
