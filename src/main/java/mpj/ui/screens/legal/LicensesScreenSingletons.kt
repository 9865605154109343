package mpj.ui.screens.legal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one reused composable lambda that shows licensesScreen with both callbacks doing nothing.
 */
object LicensesScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val licensesScreenContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-636466799, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                // Reached only when the masked changed flags equal 2 and the composer allows
                // skipping, so the group is skipped.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-636466799, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$LicensesScreenKt.lambda-1.<anonymous> (LicensesScreen.kt:178)")
                licensesScreen({}, {}, null, composer, 54, 4)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

}
