/*
 * Builds the body of a remote-control card inside a ConstraintLayout scope that it is given: a
 * title and an info icon, a program row, a divider, optional left and right battery indicators, a
 * volume control, a second divider and a primary button. Everything shown is read from a
 * HomeScreenState, and every user action is passed on to a callback from the constructor instead
 * of being handled here. Except for the title and the icon, each element is placed by a constraint
 * object built from the reference of an earlier element. After composing, it compares the scope's
 * helper hash with the value taken before the reset and calls onLayoutChanged when the two differ.
 * The suppression lets the file call scope members that are not public, such as reset and
 * helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mpj.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import mpj.domain.msdk.common.Side
import mpj.ui.AppResources
import mpj.ui.compose.AppColors
import mpj.ui.compose.BatteryConnectivity
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.divider
import mpj.ui.compose.infoIcon
import mpj.ui.screens.home.HomeScreenState
import resources.DimenResources
import resources.StringResources

/**
 * It implements a composable function type, so an instance can be passed wherever a content lambda
 * is expected. Its constrainAs calls all go to the supplied scope, and onLayoutChanged is the only
 * way it asks for another measure pass.
 */
class RemoteControlCardContent(
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val state: HomeScreenState,
    private val onProgramClick: (String) -> Unit,
    private val onVolumeTap: () -> Unit,
    private val onVolumeChange: (Side, Int) -> Unit,
    private val onMuteToggle: (Boolean) -> Unit,
    private val onPrimaryClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = content()

    @Composable
    private fun content() {
        // The helper hash is saved before the reset so the check at the end can tell whether this
        // pass produced different helpers.
        val h = scope.helpersHashCode
        // The reset clears what the scope recorded in the previous pass, so the createRefs call
        // below starts from fresh references each time.
        scope.reset()
        with(scope) {
            // There are nine references, one for each element, in top-to-bottom order. The two
            // battery references are created even when that side's state is null, and they then go
            // unused.
            val (title, headerIcon, rule1, programRow, leftBattery, rightBattery, volumeRow, rule2, primaryButton) = createRefs()

            Text(
                text = StringResources.getString(AppResources.Strings.remoteControlCardTitle),
                style = MaterialTheme.typography.h,
                color = AppColors.Secondary,
                modifier =
                    Modifier
                        .constrainAs(title, RemoteControlCardConstraint1)
                        .padding(
                            start = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                            top = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                        ),
            )

            infoIcon(
                onClick = onInfoClick,
                modifier =
                    Modifier
                        .constrainAs(headerIcon, RemoteControlCardConstraint2)
                        .padding(
                            top = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                            end = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                        ),
            )

            // remember, keyed on the title reference, keeps the same constraint instance across
            // recompositions until that reference changes. All later constraints use the same
            // pattern with their own anchor.
            renderProgramsRow(
                list = state.programs,
                activeId = state.activeProgramId,
                onProgramClick = onProgramClick,
                sideMargin = PaddingValues(horizontal = DimenResources.getDimension(AppResources.Dimens.cardMargin)),
                modifier =
                    Modifier
                        .constrainAs(programRow, remember(title) { RemoteControlCardConstraint3(title) })
                        .padding(top = DimenResources.getDimension(AppResources.Dimens.cardMargin)),
            )

            divider(
                modifier =
                    Modifier
                        .constrainAs(rule1, remember(programRow) { RemoteControlCardConstraint4(programRow) })
                        .padding(top = DimenResources.getDimension(AppResources.Dimens.cardMargin)),
            )

            // Each battery indicator is drawn only when its side's state is non-null.
            // absolutePadding keeps the margins on the physical left and right even in
            // right-to-left layouts.
            state.hdStates.left?.let { leftState ->
                BatteryConnectivity(
                    hdDeviceState = leftState,
                    side = Side.LEFT,
                    modifier =
                        Modifier
                            .constrainAs(leftBattery, remember(rule1) { RemoteControlCardConstraint5(rule1) })
                            .absolutePadding(
                                left = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                                top = 10.dp,
                            ),
                )
            }

            state.hdStates.right?.let { rightState ->
                BatteryConnectivity(
                    hdDeviceState = rightState,
                    side = Side.RIGHT,
                    modifier =
                        Modifier
                            .constrainAs(rightBattery, remember(rule1) { RemoteControlCardConstraint6(rule1) })
                            .absolutePadding(
                                top = 10.dp,
                                right = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                            ),
                )
            }

            // Like both battery constraints, the volume row's constraint is built only from the
            // first divider's reference, not from either battery reference.
            volumeControl(
                model = state.volumeControlModel,
                onVolumeTap = onVolumeTap,
                onVolumeChange = onVolumeChange,
                onMuteToggle = onMuteToggle,
                modifier =
                    Modifier
                        .constrainAs(volumeRow, remember(rule1) { RemoteControlCardConstraint7(rule1) })
                        .padding(top = DimenResources.getDimension(AppResources.Dimens.cardMargin)),
            )

            divider(
                modifier =
                    Modifier
                        .constrainAs(rule2, remember(volumeRow) { RemoteControlCardConstraint8(volumeRow) })
                        .padding(top = DimenResources.getDimension(AppResources.Dimens.cardMargin)),
            )

            // The button is disabled whenever state.isArcAvailable is false, so onPrimaryClick can
            // only fire while ARC is available.
            ButtonSmallPrimaryDark(
                buttonText = StringResources.getString(AppResources.Strings.remoteControlCardButton),
                onClick = onPrimaryClick,
                modifier =
                    Modifier
                        .constrainAs(primaryButton, remember(rule2) { RemoteControlCardConstraint9(rule2) })
                        .padding(
                            top = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                            bottom = DimenResources.getDimension(AppResources.Dimens.cardMargin),
                        ),
                enabled = state.isArcAvailable,
            )
        }

        // Helpers changed during this pass, so the layout has to be measured again.
        if (scope.helpersHashCode != h) {
            onLayoutChanged()
        }
    }
}
