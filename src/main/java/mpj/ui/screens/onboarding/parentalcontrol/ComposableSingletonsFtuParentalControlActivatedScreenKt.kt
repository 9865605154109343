/*
 * Keeps ready-made composable lambdas in mutable JVM static fields, so one instance of each can be
 * reused instead of building a new lambda each time.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar

internal object ComposableSingletonsFtuParentalControlActivatedScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        SmallBlackTopAppBar(stringResource(AppResources.Strings.parentalControlTitle), false)
    }

    /**
     * The empty callback makes the screen's action do nothing here.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        FtuParentalControlActivatedScreen({ })
    }
}
