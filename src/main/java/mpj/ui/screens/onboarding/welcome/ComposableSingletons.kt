/*
 * Holds four composable lambdas as single object-level values, so the welcome screen's background,
 * app bar, scrollable content and a call to WelcomeScreen are created once and reused wherever
 * they are passed.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Suppress("LocalVariableName", "PropertyName", "unused")
internal object ComposableSingletons {

    object WelcomeScreenKt {
        /**
         * Runs BackgroundImage with WelcomeBackgroundImage as its receiver, so that object's
         * members resolve inside the call.
         */
        val `lambda-1`: @Composable BoxScope.() -> Unit = {
            with(WelcomeBackgroundImage) { BackgroundImage() }
        }

        val `lambda-2`: @Composable () -> Unit = {
            WelcomeAppBar.AppBar()
        }

        /**
         * Passes the PaddingValues receiver on to ScrollableContent, so the content gets whatever
         * padding the caller supplies.
         */
        val `lambda-3`: @Composable PaddingValues.() -> Unit = {
            WelcomeScrollableContent.ScrollableContent(this)
        }

        // First parameter keeps its default; the trailing lambda fills the second
        val `lambda-4`: @Composable () -> Unit = {
            WelcomeScreen {}
        }
    }
}
