/*
 * Stateless, parameterless function object that does nothing when called and returns Unit.
 */
package mpj.ui.compose

internal object SmallTextFieldNoop: () -> Unit {
    override fun invoke() = Unit
}
