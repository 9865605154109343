/*
 * Enumerates seven states: not started, reading, enabled, disabled, mismatch, unavailable or
 * error.
 */
package mpj.domain.msdk.services.configuraton

enum class AutoOnState {
    NOT_STARTED,
    READING,
    ENABLED,
    DISABLED,
    MISMATCH,
    NOT_AVAILABLE,
    ERROR
}
