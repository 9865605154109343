package mpj.ui.compose.effect

import analytics.logScreenView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import mpj.ui.compose.local.LocalAnalyticsLogger

/**
 * Logs a screen view under [screenName] once when the screen enters composition (again only when
 * the name changes). Without an analytics logger provided nothing is logged.
 */
@Composable
fun ScreenNameEffect(screenName: String) {
    val analytics = LocalAnalyticsLogger.current
    LaunchedEffect(screenName) {
        analytics?.logScreenView(screenName)
    }
}
