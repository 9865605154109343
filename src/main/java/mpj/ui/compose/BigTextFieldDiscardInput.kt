/*
 * Stateless function object that ignores its string argument and always returns null, so callers
 * receive no value back.
 */
package mpj.ui.compose

internal object BigTextFieldDiscardInput: (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
