/*
 * Stateless function object that ignores the string it receives and always returns null, usable
 * wherever a nullable result is expected.
 */
package mpj.ui.compose

internal object AuthTextFormDiscardInput: (String) -> Nothing? {
    override fun invoke(it: String): Nothing? = null
}
