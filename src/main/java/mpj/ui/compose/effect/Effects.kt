package mpj.ui.compose.effect

import analytics.logScreenView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import mpj.ui.compose.local.LocalAnalyticsLogger

/**
 * Reports once, when it enters the composition, that the screen named [tag] is shown (a screen
 * view in the analytics, when a logger is provided).
 */
@Composable
fun TagEffect(tag: String) {
    val analyticsLogger = LocalAnalyticsLogger.current
    LaunchedEffect(tag) {
        analyticsLogger?.logScreenView(tag)
    }
}

/**
 * Reports that the screen named [screenName] is shown; see [TagEffect].
 */
@Composable
fun ScreenNameEffect(screenName: String) {
    TagEffect(screenName)
}
