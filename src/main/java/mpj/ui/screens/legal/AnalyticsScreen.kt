/*
 * Builds the analytics consent screen: a back-navigable scaffold holds a headline, an explanatory
 * paragraph, a divider and a labelled switch. The switch shows a locally remembered copy of
 * isEnabled. A tap changes that copy and reports the new value through onShareData. A later change
 * to the incoming isEnabled overwrites the copy. Each composition of the screen also passes the
 * key "analytics" to runEffect.
 */
package mpj.ui.screens.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.TextStyles
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.VerticalSpacer
import mpj.ui.screens.runEffect

/**
 * The caller owns the stored consent value and supplies it as isEnabled; the screen only reports
 * taps and does not save them itself.
 */
@Composable
fun AnalyticsScreen(
    isEnabled: Boolean,
    onShareData: (isEnabled: Boolean) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    ThirdLevelScreenScaffold(
        title = stringResource(id = AppResources.Strings.analyticsTitle),
        modifier = modifier,
        onNavigationClick = onBackPressed, topBarEnabled = true
    ) {
        // All content sits in one item, so headline, text and switch row are laid out as a single
        // block.
        item {
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = AppResources.Dimens.screenPadding)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = AppResources.Dimens.screenPadding)),
                    text = stringResource(id = AppResources.Strings.analyticsHeadline),
                    style = TextStyles.blackPageTitleBold
                )

                VerticalSpacer(height = 29.dp)

                Text(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = AppResources.Dimens.screenPadding)),
                    text = stringResource(id = AppResources.Strings.analyticsFirstParagraph),
                    style = TextStyles.blackBodyRegular
                )

                VerticalSpacer(height = 29.dp)

                Divider()

                Row(
                    modifier = Modifier
                        .padding(all = dimensionResource(id = AppResources.Dimens.screenPadding)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the label all width the switch does not use, which pushes the
                    // switch to the row's end.
                    Text(
                        modifier = Modifier.weight(1.0f),
                        text = stringResource(id = AppResources.Strings.analyticsSwitchLabel),
                        style = TextStyles.blackLabelRegular
                    )

                    // The local copy lets the switch move at once on a tap, before the caller
                    // passes a new isEnabled back in.
                    val isEnabledState = rememberSaveableMutableStateOf(isEnabled)

                    // Keep the switch in sync when the incoming value changes
                    LaunchedEffect(key1 = isEnabled) {
                        // The effect reruns only when isEnabled differs from its last value. If
                        // the caller flips false to true, the copy becomes true. If a tap sets the
                        // copy to true and the caller keeps passing false, the key does not
                        // change, so the switch stays on.
                        isEnabledState.value = isEnabled
                    }

                    // The copy is updated before onShareData runs, so a caller that ignores the
                    // callback still sees the switch move.
                    Switch(
                        checked = isEnabledState.value,
                        onCheckedChange = { isEnabledState.value = it; onShareData(it) },
                        colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
                    )
                }
            }
        }
    }

    // Screen view effect for "analytics"
    runEffect("analytics")
}

@DevicePreviews
@Composable
private fun AnalyticsScreenPreview() {
    // The preview starts with the switch off and no-op callbacks.
    AppTheme {
        AnalyticsScreen(
            isEnabled = false,
            onShareData = {},
            onBackPressed = {},
        )
    }
}
