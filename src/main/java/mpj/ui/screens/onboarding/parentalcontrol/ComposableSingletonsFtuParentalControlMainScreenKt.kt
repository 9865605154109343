/*
 * Holds two reusable composable lambdas in static fields: a small black top bar titled with the
 * parental-control string, and the main screen.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar

internal object ComposableSingletonsFtuParentalControlMainScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        SmallBlackTopAppBar(stringResource(AppResources.Strings.parentalControlTitle), false)
    }

    /**
     * All three callbacks are empty, so the actions passed to the screen do nothing.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        FtuParentalControlMainScreen({ }, { }, { })
    }
}
