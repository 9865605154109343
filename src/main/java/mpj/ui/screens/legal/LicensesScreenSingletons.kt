package mpj.ui.screens.legal

import androidx.compose.runtime.Composable

/**
 * Holds one reused composable lambda that shows LicensesScreen with both callbacks doing nothing.
 */
object LicensesScreenSingletons {

    val licensesScreenContent: @Composable () -> Unit = {
        LicensesScreen({}, {})
    }

}
