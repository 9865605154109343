/*
 * Stores one composable lambda showing AnalyticsScreen with true and two no-op callbacks.
 */
package mpj.ui.screens.legal

import androidx.compose.runtime.Composable

object AnalyticsScreenSingletons {

    val analyticsScreenContent: @Composable () -> Unit = {
        AnalyticsScreen(true, {}, {})
    }

}
