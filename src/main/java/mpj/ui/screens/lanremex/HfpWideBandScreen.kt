/*
 * Shows a settings screen where wide-band audio for Bluetooth phone calls is switched off or on
 * through two radio-style rows. HfpWideBandScreen collects state from a ConfigurationViewModel and
 * passes it to HfpWideBandScreenContent. That content maps the boolean `checked` to a row index (0
 * for disabled, 1 for enabled), and taps come back as an index that the screen turns back into a
 * boolean for `model.onCheckedChange`. While `state.showMismatchDialog` is set, a mismatch alert
 * is drawn over the content. SelectItem is the shared toggleable row that draws the check icon and
 * indents its label.
 */
package mpj.ui.screens.lanremex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ThirdLevelScreenScaffold
import androidx.compose.ui.res.dimensionResource
import mpj.ui.AppResources
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideHfpWideBandFactory
import mpj.model.AlertDialogModel
import mpj.ui.screens.AlertDialog

/**
 * Entry composable; when no model is passed, the view model is built through the wide-band factory
 * using the current Android context.
 */
@Composable
fun HfpWideBandScreen(
    model: ConfigurationViewModel = viewModel(
        factory = ConfigurationViewModel.provideHfpWideBandFactory(
            LocalContext.current
        )
    )
) {
    NamedScreen("bluetooth_phone_calls") {
        // The row index is turned into a boolean by comparing with zero: tapping row 0 sends
        // false, and tapping row 1 sends true.
        Screen(model) { state ->
            HfpWideBandScreenContent(
                state = state,
                onCheckedChange = { index -> model.onCheckedChange(index != 0) }
            )

            // Confirming and dismissing both call `onMismatchClick`, so the model handles both
            // exits from the dialog the same way.
            if (state.showMismatchDialog) {
                AlertDialog(
                    onConfirmClick = { model.onMismatchClick() },
                    onDismiss = { model.onMismatchClick() },
                    model = AlertDialogModel.HFP_WIDE_BAND_MISMATCH
                )
            }
        }
    }
}

/**
 * Preview state has `checked` and `active` both true, so the "enabled" row is drawn selected with
 * full opacity and no dialog.
 */
@Preview
@Composable
private fun HfpWideBandScreenContentPreview() {
    AppTheme {
        HfpWideBandScreenContent(
            state = ConfigurationScreenState(
                checked = true,
                active = true,
                showMismatchDialog = false
            ),
            onCheckedChange = { }
        )
    }
}

/**
 * Stateless content: it reads only `state`, and it reports taps through `onCheckedChange` as a row
 * index rather than a boolean.
 */
@Composable
internal fun HfpWideBandScreenContent(
    state: ConfigurationScreenState,
    onCheckedChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = R.string.hfp_wide_band_title)
    ThirdLevelScreenScaffold(
            title = title,
            modifier = modifier) {
        item {
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(AppResources.Dimens.horizontalPadding))
                    .padding(bottom = 23.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.hfp_wide_band_description),
                    style = MaterialTheme.typography.subtitle2,
                    color = AppColors.Secondary,
                    modifier = Modifier.padding(top = 24.dp)
                )
                // `checked = true` selects index 1, the enabled row; `checked = false` selects
                // index 0.
                RadioGroup(
                    active = state.active,
                    selected = if(state.checked) 1 else 0,
                    onSelect = onCheckedChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
            }
        }
    }
}

/**
 * The indexes are fixed by order: 0 is the disabled option and 1 the enabled one. A single
 * `active` flag enables or greys out both rows together.
 */
@Composable
private fun RadioGroup(
    active: Boolean,
    selected: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The Boolean from `toggleable` is ignored, so tapping the row that is already selected
        // still calls `onSelect(0)` again.
        SelectItem(
            checked = (selected == 0),
            enabled = active,
            onValueChange = { onSelect(0) },
            modifier = Modifier.fillMaxWidth()
        ) { contentPadding ->
            SelectItemContent(
                text = stringResource(id = R.string.hfp_wide_band_disabled),
                checked = (selected == 0),
                enabled = active,
                modifier = Modifier.padding(contentPadding)
            )
        }
        Divider(color = AppColors.Rose, modifier = Modifier.fillMaxWidth())

        SelectItem(
            checked = (selected == 1),
            enabled = active,
            onValueChange = { onSelect(1) },
            modifier = Modifier.fillMaxWidth(),
        ) { contentPadding ->
            SelectItemContent(
                text = stringResource(id = R.string.hfp_wide_band_enabled),
                checked = (selected == 1),
                enabled = active,
                modifier = Modifier.padding(contentPadding)
            )
        }
        Divider(color = AppColors.Rose, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Makes the whole row one click target with the RadioButton role for accessibility; when `enabled`
 * is false, taps are not delivered.
 */
@Composable
fun SelectItem(
    checked: Boolean,
    enabled: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.(contentPadding: PaddingValues) -> Unit)
) {
    // The 51 dp minimum width keeps the row from collapsing below the width of the icon plus its
    // start padding.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.RadioButton,
                onValueChange = onValueChange
            )
            .defaultMinSize(minWidth = 51.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon appears only on the selected row, and its alpha drops to 0.5 when the row is
        // disabled.
        if (checked) {
            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.padding(start = 11.dp),
                alpha = if (enabled) 1.0f else 0.5f
            )
        }
        // Without the check icon the content is indented further so all labels line up
        content(PaddingValues(start = if (checked) 28.dp else 56.dp))
    }
}

/**
 * The selected row uses body1 and the others use body2. The text goes to 50% black when disabled,
 * matching the icon's 0.5 alpha.
 */
@Composable
private fun SelectItemContent(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        style = if (checked) {
            MaterialTheme.typography.body1
        } else {
            MaterialTheme.typography.body2
        },
        modifier = modifier.fillMaxWidth(),
        color = Color.Black.copy(alpha = if (enabled) 1.0f else 0.5f)
    )
}
