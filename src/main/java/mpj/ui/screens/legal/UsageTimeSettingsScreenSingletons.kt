package mpj.ui.screens.legal

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mpj.ui.R
import resources.StringResources

/**
 * Holds three reused composable lambdas: a title text, a description text and the full
 * UsageTimeSettingsScreen.
 */
object UsageTimeSettingsScreenSingletons {

    @Suppress("UNCHECKED_CAST")
    val usageTimeTitleContent: (Composer, Int) -> Unit =
        composableLambdaInstance(1637311684, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                // Reached only when the masked changed flags equal 2 and the composer allows
                // skipping.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(1637311684, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$UsageTimeSettingsScreenKt.lambda-1.<anonymous> (UsageTimeSettingsScreen.kt:115)")
                // The title is read from R.string.usage_time_settings_title during composition,
                // not stored in the lambda; apart from the string and composer, the text arguments
                // are all null, zero or false.
                TextKt.c(StringResources.stringResource(R.string.usage_time_settings_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val usageTimeDescriptionContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1650732923, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-1650732923, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$UsageTimeSettingsScreenKt.lambda-2.<anonymous> (UsageTimeSettingsScreen.kt:116)")
                // The description is read from R.string.usage_time_settings_description during
                // composition, with the same fixed text arguments as the title.
                TextKt.c(StringResources.stringResource(R.string.usage_time_settings_description, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val usageTimeSettingsContent: (Composer, Int) -> Unit =
        composableLambdaInstance(-1291980939, false) { composer: Composer, changed: Int ->
            if (changed and 0xB == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) traceEventStart(-1291980939, changed, -1, "mpj.ui.screens.legal.ComposableSingletons\$UsageTimeSettingsScreenKt.lambda-3.<anonymous> (UsageTimeSettingsScreen.kt:137)")
                // Both leading arguments are passed as null and the callback does nothing.
                UsageTimeSettingsScreen(null, null, {}, composer, 384, 3)
                if (isTraceInProgress()) traceEventEnd()
            }
        } as (Composer, Int) -> Unit

}
