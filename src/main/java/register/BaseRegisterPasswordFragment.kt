package register

import androidx.compose.runtime.Composable

/**
 * Base of the registration's password step: its whole view is [ScreenContent]; the Hilt base
 * injects the fragment.
 */
abstract class BaseRegisterPasswordFragment : HiltRegisterPasswordFragmentBase() {
    @Composable
    abstract fun ScreenContent()

    @Composable
    override fun Content() {
        ScreenContent()
    }
}
