/*
 * Stateless function object that accepts a string, ignores it, and returns Unit without any side
 * effect.
 */
package mpj.ui.compose

internal object AuthTextFormInputChanged: (String) -> Unit {
    override fun invoke(it: String) = Unit
}
