package mpj.ui.screens.legal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.R

/**
 * Holds three reused composable lambdas: a title text, a description text and the full
 * UsageTimeSettingsScreen.
 */
object UsageTimeSettingsScreenSingletons {

    val usageTimeTitleContent: @Composable () -> Unit = {
        // The title is read from R.string.usage_time_settings_title during composition, not stored
        // in the lambda.
        Text(stringResource(R.string.usage_time_settings_title))
    }

    val usageTimeDescriptionContent: @Composable () -> Unit = {
        // The description is read from R.string.usage_time_settings_description during
        // composition.
        Text(stringResource(R.string.usage_time_settings_description))
    }

    val usageTimeSettingsContent: @Composable () -> Unit = {
        // The callback does nothing.
        UsageTimeSettingsScreen(onBackPressed = {})
    }

}
