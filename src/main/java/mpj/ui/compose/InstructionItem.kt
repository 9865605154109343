/*
 * Renders one tappable row of body text followed by InfoIcon, where tapping the row or the icon
 * calls the same onClick.
 */
package mpj.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun InstructionItem(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, padding: Dp = 12.dp) {
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all width the icon leaves, so long text wraps rather than
        // pushing the icon out; the end padding keeps a gap before it.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = padding),
            text = text,
            style = MaterialTheme.typography.body1,
        )
        InfoIcon(onClick = {
            onClick()
        })
    }
}
