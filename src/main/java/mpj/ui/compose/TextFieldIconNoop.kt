/*
 * Stateless, parameterless function object whose invocation performs no work and returns Unit.
 */
package mpj.ui.compose

internal object TextFieldIconNoop: () -> Unit {
    override fun invoke() = Unit
}
