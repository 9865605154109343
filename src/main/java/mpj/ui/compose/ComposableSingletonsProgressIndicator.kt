/*
 * Composes ProgressIndicator, passing a Modifier.size that asks for a 70 by 70 dp square.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val progressIndicatorLambda: @Composable () -> Unit =
    @Composable {
        ProgressIndicator(Modifier.size(70.dp))
    }
