/*
 * Stores one composable lambda showing LegalInfoScreen with seven callbacks that do nothing.
 */
package mpj.ui.screens.legal

import androidx.compose.runtime.Composable

object LegalInfoScreenSingletons {

    val legalInfoContent: @Composable () -> Unit = {
        LegalInfoScreen({}, {}, {}, {}, {}, {}, {})
    }

}
