/*
 * Four button kinds, visible only inside this module (internal).
 */
package mpj.ui.screens.zaltaro

internal enum class RsButtonType {
    Video, Camera, Audio, HangUp
}
