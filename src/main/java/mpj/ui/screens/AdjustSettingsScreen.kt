/*
 * Builds a settings screen with two sliders, noise reduction and speech focus, each with an info
 * icon that opens a guide in a modal bottom sheet. AdjustSettingsScreen owns the sheet state and
 * the currently selected guide. Tapping an icon calls the caller's guide callback, records which
 * guide to show, then opens the sheet. A back press closes an open sheet before it navigates away,
 * and the selection is cleared once the sheet settles at Hidden. Slider values come from
 * AdjustSettingsScreenState, and every change or drag end is passed straight to caller callbacks;
 * SettingContent lays out one titled slider row.
 */
package mpj.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.MultiGuideModelPage
import mpj.msdkx.api.remotecontrol.ModifierSetting
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.model.MultiGuideModel
import mpj.ui.compose.DevicePreviews

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdjustSettingsScreen(
    state: AdjustSettingsScreenState,
    onNavIconClick: () -> Unit,
    onNrGuideClick: () -> Unit,
    onSfGuideClick: () -> Unit,
    nrProgressListener: (oldValue: Int, newValue: Int) -> Unit,
    sfProgressListener: (oldValue: Int, newValue: Int) -> Unit,
    onNrDragEnd: () -> Unit,
    onSfDragEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NamedScreen("adjust_settings") {
        val sheetState = rememberMyBottomSheetState()
        val scope = rememberCoroutineScope()
        // Stays null until an info icon is tapped, and guideContent draws nothing while it is
        // null.
        var selectedGuide by rememberMutableStateOf<MultiGuideModel?>(null)

        // Back handling is not registered in layout previews
        if (!LocalView.current.isInEditMode) {
            BackHandler {
                // Back is consumed in two stages: a visible sheet is only hidden and the user
                // stays on the screen; with no sheet showing, back acts like the navigation icon.
                if (sheetState.isVisible) scope.launch { sheetState.hide() }
                else onNavIconClick()
            }
        }

        // Keyed on currentValue, so this reruns each time the sheet settles in a new state and
        // drops the guide once the sheet is Hidden, whether the close button or back hid it.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                selectedGuide = null
            }
        }

        val content: @Composable () -> Unit = {
            ThirdLevelScreenScaffold(
                title = stringResource(R.string.adjust_settings_title),
                modifier = modifier,
                onNavigationClick = onNavIconClick,
            ) {
                // Both settings sit in a single scaffold item, so they share one white, vertically
                // padded block.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(vertical = dimensionResource(R.dimen.content_padding_vertical))
                    ) {
                        // The range runs from 0 to steps inclusive, so steps = 15 gives 16 slider
                        // positions, 0 through 15. The progress's value and max become the
                        // listener's two arguments. In onClick, selectedGuide is set before show()
                        // runs, so the sheet opens with its page already chosen.
                        SettingContent(
                            title = stringResource(R.string.noise_reduction_title),
                            subtitle = stringResource(R.string.noise_reduction_description),
                            onClick = {
                                onNrGuideClick()
                                selectedGuide = MultiGuideModel.NOISE_REDUCTION
                                scope.launch { sheetState.show() }
                            },
                            value = state.nr.value,
                            range = 0..state.nr.steps,
                            enabled = state.nr.isEnabled,
                            onValueChange = { nrProgressListener(it.value, it.max) },
                            onDragEnd = onNrDragEnd
                        )

                        // Same wiring as noise reduction, driven by state.sf, with a 28.dp gap
                        // above so the two rows stay apart.
                        SettingContent(
                            modifier = Modifier.padding(top = 28.dp),
                            title = stringResource(R.string.speech_focus_title),
                            subtitle = stringResource(R.string.speech_focus_description),
                            value = state.sf.value,
                            range = 0..state.sf.steps,
                            enabled = state.sf.isEnabled,
                            onClick = {
                                onSfGuideClick()
                                selectedGuide = MultiGuideModel.SPEECH_FOCUS
                                scope.launch { sheetState.show() }
                            },
                            onValueChange = { sfProgressListener(it.value, it.max) },
                            onDragEnd = onSfDragEnd,
                        )
                    }
                }
            }
        }

        // The sheet's page is derived from selectedGuide at each recomposition. The close button
        // only hides the sheet, and the LaunchedEffect above then resets the selection.
        ScreenWithGuides(
            guideContent = {
                selectedGuide?.let { guide ->
                    MultiGuideModelPage(
                        model = guide,
                        onCloseClick = {
                            scope.launch { sheetState.hide() }
                        },
                    )
                }
            },
            guideState = sheetState,
            content = content,
        )
    }
}

/**
 * Preview with no-op callbacks. BackHandler is skipped in edit mode, so this renders without a
 * back dispatcher.
 */
@DevicePreviews
@Composable
private fun AdjustSettingsScreenPreview() {
    AppTheme {
        AdjustSettingsScreen(
            state = AdjustSettingsScreenState(
                nr = ModifierSetting(true, 30, 15),
                sf = ModifierSetting(false, 30, 15)
            ),
            onNavIconClick = {},
            nrProgressListener = { _, _ -> },
            sfProgressListener = { _, _ -> },
            onNrDragEnd = {},
            onSfDragEnd = {},
            onNrGuideClick = {},
            onSfGuideClick = {}
        )
    }
}

/**
 * One setting row: a title with an info icon, an accent-coloured subtitle and a slider. Only the
 * icon calls onClick; the title text itself is not clickable.
 */
@Composable
private fun SettingContent(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    value: Int,
    range: IntRange,
    enabled: Boolean,
    onValueChange: (SliderProgress) -> Unit,
    onDragEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                style = MaterialTheme.typography.body1
            )
            // The clickable area is limited to the icon's own bounds, because the modifier has no
            // padding.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 20.dp),
            style = MaterialTheme.typography.subtitle1.copy(
                color = AppColors.Accent
            )
        )

        // The arguments are passed by position, so their order has to match JuniorSlider's
        // parameters. The top padding is applied before the horizontal padding, which pulls the
        // slider only 3.dp in from the edges, narrower than the 20.dp used for the texts.
        JuniorSlider(
            value,
            range,
            enabled,
            onValueChange,
            onDragEnd,
            Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 3.dp)
        )

    }
}
