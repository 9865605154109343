package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Composable

/**
 * Each lambda is stored once in a property of this object, so every caller shares one instance
 * rather than creating a new lambda.
 */
@Suppress("LocalVariableName", "PropertyName", "unused")
internal object ComposableSingletons {

    object WelcomeScreenKt {
        val `lambda-1`: @Composable j_2.() -> Unit = {
            BackgroundImage()
        }

        val `lambda-2`: @Composable () -> Unit = {
            AppBar()
        }

        val `lambda-3`: @Composable p0_2.() -> Unit = {
            ScrollableContent()
        }

        // First parameter keeps its default; the trailing lambda fills the second
        val `lambda-4`: @Composable () -> Unit = {
            WelcomeScreen {}
        }
    }
}
