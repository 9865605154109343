/*
 * Enumerates the private labels a device can report; the declaration order fixes each entry's
 * ordinal.
 */
package com.galvemex.mobilesdk.services.common

/**
 * Private label of the device.
 */
enum class PrivateLabel {
    NO,
    NHS,
    LAPPERRE,
    SPEC_SAVER,
    UNITRON_GENERIC_PL,
    COSTCO,
    ARGOSY,
    ISTOK,
    BALANCE,
    SELECTIC,
    NOVA_SENSE,
    AMPLIFON,
    COSTCO_KIRKLAND,
    RELATE,
    MIRACLE_EAR,
    UNKNOWN,
}
