/*
 * Shows a settings screen with one switch, driven by a ConfigurationViewModel whose uiState flow
 * is collected and rendered. Each toggle goes to model.onCheckedChange, and when the state sets
 * showMismatchDialog an alert dialog is shown over the content. AutoOnScreenContent is stateless:
 * it takes a state and a callback, so the preview can render it with fixed values and no view
 * model.
 */
package mpj.ui.screens.lanremex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.TextStyles
import mpj.ui.compose.ThirdLevelScreenScaffold
import androidx.compose.ui.res.dimensionResource
import mpj.ui.AppResources
import mpj.ui.compose.HorizontalSpacer
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideAutoOnFactory
import mpj.model.AlertDialogModel
import mpj.ui.screens.AlertDialog

/**
 * The default model comes from viewModel with a factory built from the current Context, so the
 * instance is kept across recompositions of the same owner.
 */
@Composable
fun AutoOnScreen(
    model: ConfigurationViewModel = viewModel(
        factory = ConfigurationViewModel.provideAutoOnFactory(LocalContext.current)
    )
) {
    // "auto_on" is the name under which this screen is tracked
    NamedScreen("auto_on") {
        Screen(model) {
            // collectAsState recomposes this block on every uiState emission, so the content and
            // the dialog check always read the same snapshot.
            val state = model.uiState.collectAsState()
            AutoOnScreenContent(state.value, onCheckedChange = { model.onCheckedChange(it) })
            // The dialog stays up only while the flag is true; confirm and dismiss both pass true
            // to onCheckedChange, so neither path sends false.
            if (state.value.showMismatchDialog) {
                AlertDialog(
                    onConfirmClick = { model.onCheckedChange(true) },
                    onDismiss = { model.onCheckedChange(true) },
                    model = AlertDialogModel.AUTO_ON_MISMATCH
                )
            }
        }
    }
}

@Composable
fun AutoOnScreenContent(
    state: ConfigurationScreenState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // One padding value is reused for the column's sides and the gap between label and switch, so
    // both change together.
    val horizontalPadding = dimensionResource(AppResources.Dimens.horizontalPadding)
    ThirdLevelScreenScaffold(
        stringResource(R.string.autoOnTitle),
        modifier,
    ) {
        // The whole body is a single item in the scaffold's content block.
        item {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = 10.dp,
                        end = horizontalPadding,
                        bottom = 31.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.auto_on_icon),
                    contentDescription = null
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.autoOnSwitchLabel),
                        style = TextStyles.emphasizedBody1
                    )
                    HorizontalSpacer(horizontalPadding)
                    // When state.active is false the switch is disabled and taps never reach
                    // onCheckedChange, though state.checked is still shown.
                    Switch(
                        checked = state.checked,
                        onCheckedChange = onCheckedChange,
                        enabled = state.active,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.primary
                        )
                    )
                }
            }
        }
    }
}

@DevicePreviews
@Composable
fun AutoOnScreenContentPreview() {
    AppTheme {
        // The preview passes true for both constructor arguments, so it renders the switch in one
        // fixed state only.
        AutoOnScreenContent(
            state = ConfigurationScreenState(
                true,
                true
            ),
            onCheckedChange = { }
        )
    }
}
