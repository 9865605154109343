package mpj.ui.screens.legal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one reused composable lambda that shows AnalyticsScreen with the first argument true and
 * both callbacks doing nothing.
 */
object AnalyticsScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val analyticsScreenContent: (Composer, Int) -> Unit =
        composableLambdaInstance(80598421, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                // Reached only when the masked flags equal 2 and the composer allows skipping.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(80598421, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$AnalyticsScreenKt.lambda-1.<anonymous> (AnalyticsScreen.kt:94)")
                AnalyticsScreen(true, {}, {}, null, composer, 438, 8)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

}
