/*
 * Stateless function object that takes a string, discards it, and returns Unit with no side
 * effect.
 */
package mpj.ui.compose

internal object BigTextFieldTextChanged: (String) -> Unit {
    override fun invoke(it: String) = Unit
}
