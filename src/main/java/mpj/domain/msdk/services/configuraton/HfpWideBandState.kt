/*
 * Holds the same seven states as AutoOnState, in the same order.
 */
package mpj.domain.msdk.services.configuraton

enum class HfpWideBandState {
    NOT_STARTED,
    READING,
    ENABLED,
    DISABLED,
    MISMATCH,
    NOT_AVAILABLE,
    ERROR
}
