/*
 * Shows a labelled single-choice dropdown: a clickable row with a hint, the current item's text
 * and an indicator image, and a menu listing every item. Tapping the row opens the menu, and
 * picking an entry updates the shown choice, closes the menu and reports the index through
 * onItemChanged.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources

@Composable
fun ExpandableList(
    items: List<String>,
    selectedIndex: Int,
    onItemChanged: (index: Int) -> Unit,
    hint: String,
    modifier: Modifier = Modifier
) {
    var isExpanded by rememberMutableStateOf(false)
    // This local index is keyed on selectedIndex and items, so a new value or list from the caller
    // replaces it. Until then, a pick shows at once without waiting for the caller.
    var selectedIndexTemp: Int by remember(selectedIndex, items) { mutableStateOf(selectedIndex) }

    Column(modifier = modifier) {
        // The row only opens the menu; closing is left to the menu's dismiss request or an item
        // click.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { isExpanded = true }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) fills the width left by the indicator, pushing the image to the row's
            // end.
            Column(modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp)) {
                Text(
                    text = hint,
                    style = MaterialTheme.typography.body1.copy(color = AppColors.PrimaryFaded)
                )
                VerticalSpacer(2.dp)
                // An index outside items, or any index when items is empty, throws here.
                Text(
                    text = items[selectedIndexTemp],
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Image(
                painter = painterResource(AppResources.Drawables.DropdownIndicator),
                contentDescription = null
            )
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // Each click sets the local index and closes the menu before the caller is
                // notified.
                items.forEachIndexed { index, item ->
                    DropdownMenuItem(onClick = {
                        selectedIndexTemp = index
                        isExpanded = false
                        onItemChanged(index)
                    }) {
                        Column {
                            Text(item)
                            Divider()
                        }
                    }
                }
            }
        }
        // This divider underlines the whole field.
        Divider()
    }
}
