/*
 * Stateless function object that discards whatever string it is given and always yields null.
 */
package mpj.ui.compose

internal object SmallTextFieldDiscardInput: (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
