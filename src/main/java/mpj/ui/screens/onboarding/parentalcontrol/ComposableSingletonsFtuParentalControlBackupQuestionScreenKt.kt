/*
 * Holds one composable lambda that renders the backup-question screen with callbacks that ignore
 * every call and both String arguments.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFtuParentalControlBackupQuestionScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        FtuParentalControlBackupQuestionScreen({ }, { _: String, _: String -> })
    }
}
