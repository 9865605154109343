/*
 * Private label values; NO and UNKNOWN are distinct constants, declared first and last.
 */
package mpj.domain.msdk.services.common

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
    UNKNOWN;
}
