/*
 * Draws a settings screen with a decorative icon above a row holding a description and an on/off
 * switch, all inside a third-level scaffold titled from a string resource. The screen keeps no
 * state of its own: AutoOnState2 supplies checked for the switch position and enabled for whether
 * it reacts. A toggle calls onAutoOnChanged with the new value, and the switch only shows it once
 * the caller passes a state with checked changed.
 */
package mpj.ui.screens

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.ScreenPreview
import mpj.ui.compose.Spacers
import mpj.ui.compose.Styles
import mpj.ui.compose.TextStyles
import mpj.ui.compose.ThirdLevelScreenScaffold

/**
 * Экран с переключателем автоматического включения
 * */
@Composable
fun AutoOnScreen(
    state: AutoOnState2,
    onAutoOnChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    val title = stringResource(R.string.autoOnTitle)

    // An empty actions lambda leaves that slot of the scaffold unused on this screen.
    ThirdLevelScreenScaffold(
        title = title,
        modifier = modifier,
        actions = {},
    ) {

        // All content goes into one item block of the scaffold's content.
        item {

            // Side padding uses the same screenInset dimension as the gap between text and switch,
            // keeping the layout aligned to the screen edges.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.screenInset),
                        top = 10.dp,
                        end = dimensionResource(R.dimen.screenInset),
                        bottom = 31.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription makes accessibility services treat the icon as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.icon),
                    contentDescription = null
                )

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.autoOnDescription),
                        style = TextStyles.body,
                    )
                    Spacers(space = dimensionResource(R.dimen.screenInset))
                    // With enabled false the switch ignores taps and draws in disabled colors; the
                    // checked thumb takes the theme's primary color.
                    Switch(
                        checked = state.checked,
                        onCheckedChange = onAutoOnChanged,
                        enabled = state.enabled,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.primary,
                        )
                    )

                }

            }
        }


    }
}

@ScreenPreview
@Composable
private fun AutoOnScreenPreview() {
    Styles {
        // The preview shows the checked, enabled case and relies on the default modifier.
        AutoOnScreen(
            state = AutoOnState2(checked = true, enabled = true),
            onAutoOnChanged = {},
        )
    }
}
