/*
 * Two navigation outcomes: going up, or the call having ended.
 */
package mpj.ui.screens.zaltaro

enum class RsNavDirection {
    UP, CALL_ENDED
}
