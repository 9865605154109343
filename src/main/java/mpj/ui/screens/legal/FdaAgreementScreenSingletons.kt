/*
 * Stores one composable lambda showing FdaAgreementScreen with both callbacks doing nothing.
 */
package mpj.ui.screens.legal

import androidx.compose.runtime.Composable

object FdaAgreementScreenSingletons {

    val fdaAgreementContent: @Composable () -> Unit = {
        FdaAgreementScreen({}, {})
    }

}
