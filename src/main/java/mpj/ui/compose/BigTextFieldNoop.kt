/*
 * Stateless, parameterless function object whose call has no effect and simply returns Unit.
 */
package mpj.ui.compose

internal object BigTextFieldNoop: () -> Unit {
    override fun invoke() = Unit
}
