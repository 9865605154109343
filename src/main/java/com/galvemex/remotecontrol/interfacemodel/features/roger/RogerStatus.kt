/*
 * Three status values, declared NotAvailable, Available and Active in that order.
 */
package com.galvemex.remotecontrol.interfacemodel.features.roger

enum class RogerStatus {
    NotAvailable,
    Available,
    Active,
}
