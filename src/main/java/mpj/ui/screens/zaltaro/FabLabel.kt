/*
 * Places caller-supplied content centered in a box at least 56dp square, under the Material button
 * text style. Any Text inside takes on the button typography unless it sets its own style.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FabLabel(private val content: @Composable () -> Unit) {
    @Composable
    fun FabLabelContent() {
        ProvideTextStyle(MaterialTheme.typography.button) {
            // defaultMinSize only sets a floor, so larger content still grows the box.
            Box(
                modifier = Modifier.defaultMinSize(minWidth = 56.dp, minHeight = 56.dp),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }
}
