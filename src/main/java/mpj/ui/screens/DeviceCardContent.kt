/*
 * Lays out a device card as one full-width ConstraintLayout, reading everything it shows from a
 * LanreMexScreenModel and passing taps back through five callbacks. Battery indicators sit in the
 * top corners for each side the model reports. The model image, name, rename link, button,
 * divider, usage section and goal section form a vertical chain, each linked to the bottom of the
 * one before. Because the usage section is optional, the goal section picks its anchor from the
 * current UsageTimeState.
 */
package mpj.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout

import hearing.ConnectionState2

import mpj.domain.msdk.common.Side
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.BatteryConnectivity
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.MyDivider
import mpj.ui.screens.lanremex.LanreMexScreenModel
import mpj.ui.screens.lanremex.UsageTimeState

/**
 * Keeps no mutable state: what is drawn comes from the model's values at composition time, and the
 * callbacks go unchanged to the elements that are tapped.
 */
class DeviceCardContent(
    private val model: LanreMexScreenModel,
    private val onButtonClick: () -> Unit,
    private val onDeviceNameClick: () -> Unit,
    private val onModelImageClick: () -> Unit,
    private val onUsageTimeClick: () -> Unit,
    private val onGoalClick: () -> Unit,
) {
    /**
     * As operator invoke, a constructed instance is called like a composable, for example
     * DeviceCardContent(model, ...)() inside a parent composable.
     */
    @Composable
    operator fun invoke() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // All nine references are created up front. Those whose element is not emitted this
            // time, such as rightDevice with no right device, are left unbound.
            val (leftDevice, rightDevice, modelImage, deviceName, renameLink, dividerRef, data, button, goalData) = createRefs()

            // This one dimension sets the battery indicators' top and side offsets and the padding
            // under the button.
            val horizontalMargin = dimensionResource(R.dimen.screen_horizontal_padding)

            // Battery indicators start
            val hasLeft = model.hdStates.left != null
            // A side counts as present when its hdStates entry is non-null, whatever connection
            // state that entry holds.
            val hasRight = model.hdStates.right != null

            if (hasLeft) {
                // The constraint lambda is remembered with hasLeft and horizontalMargin as keys,
                // so it is rebuilt only when one of them changes.
                BatteryConnectivity(
                    model.hdStates.left ?: ConnectionState2.DisconnectedState,
                    Side.LEFT,
                    Modifier.constrainAs(leftDevice, remember<ConstrainScope.() -> Unit>(hasLeft, horizontalMargin) {
                        {
                            top.linkTo(parent.top, horizontalMargin)
                            start.linkTo(parent.start, if (hasLeft) horizontalMargin else 0.dp)
                        }
                    })
                )
            }

            if (hasRight) {
                BatteryConnectivity(
                    model.hdStates.right ?: ConnectionState2.DisconnectedState,
                    Side.RIGHT,
                    Modifier.constrainAs(rightDevice, remember<ConstrainScope.() -> Unit>(hasRight, horizontalMargin) {
                        {
                            top.linkTo(parent.top, horizontalMargin)
                            // The indicator is anchored to the parent's end, not its start, so in
                            // a right-to-left layout the two indicators trade corners.
                            end.linkTo(parent.end, if (hasRight) horizontalMargin else 0.dp)
                        }
                    })
                )
            }
            // Battery indicators end

            // Model image start
            myModelImage(
                model.customizationSpec,
                hasLeft,
                hasRight,
                !model.shouldShowShimmer,
                onModelImageClick,
                Modifier.constrainAs(modelImage) {
                    top.linkTo(parent.top)
                    constrainToParentEdges()
                }
            )
            // Model image end

            // Device name start
            Text(
                text = model.customizationSpec.deviceName,
                style = MaterialTheme.typography.h3,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(deviceName, remember<ConstrainScope.() -> Unit>(modelImage) {
                    {
                        // Each later element keys its remembered lambda on the reference it links
                        // to.
                        top.linkTo(modelImage.bottom)
                        constrainToParentEdges()
                    }
                })
            )

            // Tapping this link text calls onDeviceNameClick; the name text above it has no click
            // handler.
            Text(
                text = stringResource(R.string.device_card_link),
                style = MaterialTheme.typography.body1.copy(
                    color = AppColors.Teal,
                    textDecoration = TextDecoration.Underline
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(renameLink, remember<ConstrainScope.() -> Unit>(deviceName) {
                    {
                        top.linkTo(deviceName.bottom)
                        constrainToParentEdges()
                    }
                }).clickable(onClick = onDeviceNameClick)
            )
            // Device name end

            ButtonSmallPrimaryDark(
                stringResource(R.string.device_card_button),
                onButtonClick,
                Modifier.constrainAs(button, remember<ConstrainScope.() -> Unit>(renameLink) {
                    {
                        // The padding comes after constrainAs, so it adds to the button's measured
                        // height and moves the divider down by horizontalMargin.
                        top.linkTo(renameLink.bottom)
                        constrainToParentEdges()
                    }
                }).padding(bottom = horizontalMargin)
            )

            val verticalDividerModifier = Modifier.constrainAs(dividerRef, remember<ConstrainScope.() -> Unit>(button) {
                {
                    top.linkTo(button.bottom)
                    constrainToParentEdges()
                }
            })

            MyDivider(verticalDividerModifier)

            // With UsageTimeState.None nothing is bound to data, so the goal section links to the
            // divider instead.
            when (val usageTime = model.usageTimeUIResult) {
                is UsageTimeState.None -> {}

                is UsageTimeState.UsageDurationState ->
                    wearingTimeSection(
                        usageTime,
                        Modifier.constrainAs(data, remember<ConstrainScope.() -> Unit>(dividerRef) {
                            {
                                // Both usage variants bind the same data reference, so the goal
                                // section needs only one anchor for either of them.
                                top.linkTo(dividerRef.bottom)
                                constrainToParentEdges()
                            }
                        })
                    )

                is UsageTimeState.HealthValuesState ->
                    usageTimeSection(
                        usageTime,
                        model.isHealthFeatureSupported,
                        Modifier.constrainAs(data, remember<ConstrainScope.() -> Unit>(dividerRef) {
                            {
                                top.linkTo(dividerRef.bottom)
                                constrainToParentEdges()
                            }
                        }),
                        onUsageTimeClick
                    )
            }

            // hasData is a remember key below. Without it, a switch between None and a usage state
            // would keep the earlier lambda and its old anchor.
            val hasData = model.usageTimeUIResult !is UsageTimeState.None
            goalSection(
                model.usageTimeGoal,
                onGoalClick,
                model.isHealthFeatureSupported,
                Modifier.constrainAs(goalData, remember<ConstrainScope.() -> Unit>(data, dividerRef, hasData) {
                    {
                        // The goal section follows data when a usage section is shown, and the
                        // divider otherwise.
                        top.linkTo(if (hasData) data.bottom else dividerRef.bottom)
                        constrainToParentEdges()
                    }
                })
            )
        }
    }

    // Stretches the element between the parent's left and right edges, keeping the given margin on both sides.
    private fun ConstrainScope.constrainToParentEdges(margin: Dp = 24.dp) {
        // With the default margin, a 360dp-wide parent leaves 360 − 2 × 24 = 312dp between the
        // anchors. Absolute edges ignore layout direction, unlike the start and end links of the
        // battery indicators.
        absoluteLeft.linkTo(parent.absoluteLeft, margin)
        absoluteRight.linkTo(parent.absoluteRight, margin)
    }
}
