/*
 * Lays content out in a Column centered both ways and, unless scrollable is false, adds vertical
 * scrolling; content runs in ColumnScope so it can use column modifiers.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ScrollableCenteredColumn(modifier: Modifier = Modifier, scrollable: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = if (scrollable) {
        // The scroll position is remembered across recompositions, but switching scrollable off
        // and back on forgets it and restarts at the top.
        modifier.verticalScroll(rememberScrollState())
    } else {
        modifier
    }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        content()
    }
}
