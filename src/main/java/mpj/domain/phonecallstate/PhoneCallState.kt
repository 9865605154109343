/*
 * Two phone call states, idle or off hook, with no ringing state.
 */
package mpj.domain.phonecallstate

enum class PhoneCallState {
    IDLE,
    OFFHOOK,
}
