/*
 * Callback object with an empty invoke, given as the close handler.
 */
package mpj.ui.compose

internal object SpeechFocusNoOp : () -> Unit { override fun invoke() { } }
