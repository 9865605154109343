/*
 * Draws a checkbox as a drawable image, switched on checked, with a Material Checkbox stacked over
 * it in a centered Box. The Checkbox handles clicks, the enabled state and accessibility, and its
 * box, border and checkmark colors are all Color.Unspecified.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources

@Composable
fun MyCheckbox(checked: Boolean, enabled: Boolean = true, onCheckedChange: ((Boolean) -> Unit)?) {
    Box(contentAlignment = Alignment.Center) {
        // The description is null because the Checkbox over it already exposes the toggle state.
        Image(
            painter = painterResource(
                id = if (checked) AppResources.Drawables.checkboxChecked else AppResources.Drawables.checkboxUnchecked
            ),
            contentDescription = null
        )

        // Drawn after the Image, so it lies on top and takes the taps; a null onCheckedChange
        // leaves it non-interactive.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(36.dp),
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = Color.Unspecified,
                uncheckedColor = Color.Unspecified,
                checkmarkColor = Color.Unspecified
            )
        )
    }
}
