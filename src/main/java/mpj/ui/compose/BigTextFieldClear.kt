/*
 * Each call hands a freshly built default TextFieldValue to the stored callback, so the receiver
 * gets an empty value instead of editing the old one.
 */
package mpj.ui.compose

import androidx.compose.ui.text.input.TextFieldValue

internal class BigTextFieldClear(
    private val onValueChange: (TextFieldValue) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChange(TextFieldValue())
    }
}
