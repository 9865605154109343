/*
 * Plain enum of distributor values; NONE and UNKNOWN are separate constants, so callers can tell
 * them apart.
 */
package mpj.domain.msdk.services.common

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
    LAPPERRE_BRAND,
    UNITRON_GENERIC_PL,
    COSTCO,
    ARGOSY_BRAND,
    ISTOK,
    BALANCE,
    VA,
    AUDIO_NOVA,
    ADVANCED_BIONICS,
    AMPLIFON,
    UNCH,
    UNKNOWN;
}
