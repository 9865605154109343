/*
 * Enumerates the distributors a device can report; ordinals follow declaration order, starting
 * with NONE at zero.
 */
package com.galvemex.mobilesdk.services.common

enum class Distributor {
    NONE,
    PHONAK,
    UNITRON,
    KIND,
    LAPPERRE,
    NHS,
    QUEBEC,
    SPEC_SAVER,
    VIA,
    LAPPERRE_BRAND, // 10
    UNITRON_GENERIC_PL,
    COSTCO,
    ARGOSY_BRAND,
    ISTOK,
    BALANCE,
    VA,
    AUDIO_NOVA,
    ADVANCED_BIONICS,
    AMPLIFON,
    UHCH,
    UNKNOWN// 21
}
