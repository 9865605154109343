/*
 * Brand values; UNDEFINED and UNKNOWN are distinct constants at opposite ends.
 */
package mpj.domain.msdk.services.common

enum class MainBrand {
    UNDEFINED,
    PHONAK,
    UNITRON,
    ADVANCED_BIONICS,
    HANSATON,
    VISTA,
    SENNHEISER,
    UNKNOWN;
}
