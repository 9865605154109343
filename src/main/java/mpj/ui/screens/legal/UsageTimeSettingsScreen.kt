/*
 * Shows a settings page with two explanatory texts, a switch for the health feature flag and a
 * confirmation dialog. UsageTimeSettingsScreen gets a LegalInfoViewModel, collects its uiState and
 * passes it to UsageTimeSettingsScreenContent. It also passes callbacks that forward switch
 * toggles and dialog button presses back to the model. The content composable keeps no state of
 * its own: the switch position and whether the dialog appears come only from LegalInfoScreenState.
 * Every visible change therefore needs a new state emitted by the model. The preview renders the
 * content with a default state and callbacks that do nothing.
 */
package mpj.ui.screens.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.MultiDevicePreview
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.ButtonSmallSecondaryLight
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.VerticalSpacer
import mpj.ui.di.provideLegalInfoFactory
import app.ui.screens.legalinfo.LegalInfoScreenState
import app.ui.screens.legalinfo.LegalInfoViewModel

/**
 * By default the view model is built through the factory made from the current context, so callers
 * pass a model only when they need a different instance.
 */
@Composable
fun UsageTimeSettingsScreen(
    modifier: Modifier = Modifier,
    model: LegalInfoViewModel = viewModel(
        factory = LegalInfoViewModel.provideLegalInfoFactory(
            LocalContext.current,
        )
    ),
    onBackPressed: () -> Unit,
) {
    NamedScreen("usage_time_settings") {
        Screen(model) {
            // collectAsState without an initial value reads uiState as a StateFlow, so each new
            // value the model emits recomposes the content below.
            val uiState by model.uiState.collectAsState()

            // Each lambda only forwards to the model, and the content never changes the state
            // itself.
            UsageTimeSettingsScreenContent(
                state = uiState,
                onBackPressed = onBackPressed,
                onSwitchCheckedChanged = { isChecked -> model.onSwitchCheckedChanged(isChecked) },
                onDialogConfirm = { model.onDialogConfirm() },
                onDialogDismiss = { model.onDialogDismiss() },
                modifier = modifier,
            )
        }
    }
}

@Composable
fun UsageTimeSettingsScreenContent(
    state: LegalInfoScreenState,
    onBackPressed: () -> Unit,
    onSwitchCheckedChanged: (Boolean) -> Unit,
    onDialogConfirm: () -> Unit,
    onDialogDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ThirdLevelScreenScaffold(
        title = stringResource(R.string.usage_time_settings_title),
        modifier = modifier,
        onNavigationClick = onBackPressed, topBarEnabled = true,
    ) {
        item {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.content_padding)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.content_padding)),
                    text = stringResource(id = R.string.usage_time_settings_description),
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
                )
                VerticalSpacer(29.dp)
                Text(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.content_padding)),
                    text = stringResource(id = R.string.usage_time_settings_details),
                    style = MaterialTheme.typography.body2
                )
                VerticalSpacer(29.dp)
                Divider()
                Row(
                    modifier = Modifier.padding(dimensionResource(R.dimen.content_padding)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the label all the width left over after the switch, which
                    // keeps the switch at the end of the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.usage_time_settings_switch_label),
                        style = MaterialTheme.typography.body1
                    )
                    // The switch only shows state.healthFeatureEnabled. A tap reports the
                    // requested value through onSwitchCheckedChanged, and the thumb moves only
                    // once the model emits a state with the flag changed.
                    Switch(
                        checked = state.healthFeatureEnabled,
                        onCheckedChange = { isChecked -> onSwitchCheckedChanged(isChecked) },
                        colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
                    )
                }
            }
        }
    }

    // The dialog is drawn only while state.showDialog is true. Neither button hides it directly,
    // so it stays open until the model emits a state with showDialog false after onDialogConfirm
    // or onDialogDismiss.
    if (state.showDialog) {
        // The dialog can only be closed through its buttons
        AlertDialog(
            onDismissRequest = { },
            title = {
                Text(text = stringResource(id = R.string.usage_time_dialog_title))
            },
            text = {
                Text(text = stringResource(id = R.string.usage_time_dialog_text))
            },
            confirmButton = {
                ButtonSmallPrimaryDark(
                    text = stringResource(id = R.string.usage_time_dialog_confirm),
                    onClick = onDialogConfirm
                )
            },
            dismissButton = {
                ButtonSmallSecondaryLight(
                    text = stringResource(id = R.string.usage_time_dialog_dismiss),
                    onClick = onDialogDismiss
                )
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        )
    }
}

/**
 * With a default LegalInfoScreenState and empty callbacks, the preview shows the initial switch
 * and dialog state, and toggling the switch has no visible effect.
 */
@MultiDevicePreview
@Composable
fun UsageTimeSettingsScreenPreview() {
    AppTheme {
        UsageTimeSettingsScreenContent(
            state = LegalInfoScreenState(),
            onBackPressed = {},
            onSwitchCheckedChanged = {},
            onDialogConfirm = {},
            onDialogDismiss = {},
        )
    }
}
