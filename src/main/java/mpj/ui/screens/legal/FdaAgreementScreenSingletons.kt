package mpj.ui.screens.legal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one reused composable lambda that shows FdaAgreementScreen with both callbacks doing
 * nothing.
 */
object FdaAgreementScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val fdaAgreementContent: (Composer, Int) -> Unit =
        composableLambdaInstance(878406503, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(878406503, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$FdaAgreementScreenKt.lambda-1.<anonymous> (FdaAgreementScreen.kt:41)")
                FdaAgreementScreen({}, {}, null, composer, 54, 4)
                // Uses the same guard as traceEventStart, so the two calls stay paired while
                // tracing is on.
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

}
