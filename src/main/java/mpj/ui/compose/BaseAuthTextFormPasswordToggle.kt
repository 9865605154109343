/*
 * Each call negates the boolean held in the shared MutableState, so two calls restore the starting
 * value and Compose readers see every change.
 */
package mpj.ui.compose

import androidx.compose.runtime.MutableState

internal class BaseAuthTextFormPasswordToggle(
    private val passwordMask: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordMask.value = !passwordMask.value
    }
}
