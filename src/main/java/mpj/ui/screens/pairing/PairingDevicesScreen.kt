/*
 * Shows pairing progress for a left and a right device, with a retry bar when pairing needs
 * another attempt. PairingDevicesScreen reads the view model's UI state and hands it to
 * PairingDevicesScreenContent, which only draws it and reports button clicks back as callbacks. A
 * lifecycle observer restarts pairing on each start and stops it on each stop. After each
 * composition, a side effect checks the state's flags and calls the matching navigation callback.
 */
package mpj.ui.screens.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import hearing.ConnectionState2
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.BlackTopAppBar
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.Connectivity
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.ButtonBigSecondary
import mpj.ui.compose.TextStyles
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screenPadding
import mpj.ui.di.providePairingDevicesFactory
import mpj.ui.theme.AppTheme

/**
 * The default model comes from a factory built with the current Context, so callers normally pass
 * only the two navigation callbacks.
 */
@Composable
fun PairingDevicesScreen(
    model: PairingDevicesViewModel = viewModel(
        factory = PairingDevicesViewModel.providePairingDevicesFactory(LocalContext.current),
    ),
    onNavigateToPairingComplete: () -> Unit,
    onNavigateToPairingGuide: () -> Unit,
) {
    Screen(model) {
        // Reading .value inside this block makes the whole block recompose whenever uiState emits
        // a new value, which also re-runs the SideEffect below.
        val state = model.uiState.collectAsState().value

        // "Try again" is wired to onRetryClick and the one-side button to markPairingComplete, so
        // finishing with a single device goes through the same completion flag as a full pairing.
        PairingDevicesScreenContent(
            state = state,
            onPrimaryClick = model::onRetryClick,
            onSecondaryClick = model::markPairingComplete,
        )

        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on lifecycleOwner: if the owner changes, the old observer is disposed and a new
        // one is added to the new owner.
        DisposableEffect(lifecycleOwner) {
            // Adding an observer replays lifecycle events up to the owner's current state, so a
            // screen that is already started gets ON_START, and so restartPairing, straight after
            // being added.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> model.restartPairing()
                    // Pairing stops whenever the screen leaves the started state and restarts on
                    // the next start.
                    Lifecycle.Event.ON_STOP -> model.stopPairing()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Without this removal the observer would outlive the composition and keep calling
            // into the model.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Handle navigation side-effects
        SideEffect {
            // SideEffect runs after every successful composition, so a callback is called again on
            // each recomposition while its flag stays true. pairingComplete is checked first and
            // wins when both flags are set.
            when {
                state.pairingComplete -> {
                    onNavigateToPairingComplete()
                }
                state.showPairingGuide -> {
                    onNavigateToPairingGuide()
                }
            }
        }
    }

    // Screen tracking
    ScreenNameEffect(SCREEN_ID)
}

/**
 * Stateless rendering of PairingDevicesScreenState; every action leaves through the two click
 * callbacks.
 */
@Composable
private fun PairingDevicesScreenContent(
    state: PairingDevicesScreenState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxHeight, which the divider uses for its size. This is the box's
    // height, not the area left inside the scaffold bars.
    BoxWithConstraints {
        Scaffold(
            modifier = modifier,
            topBar = { BlackTopAppBar(title = stringResource(R.string.pairing_title)) },
            bottomBar = {
                val retry = state.retry
                if (retry != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(screenPadding),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        ButtonBigPrimaryDark(
                            text = stringResource(R.string.action_try_again),
                            onClick = onPrimaryClick,
                        )
                        // The second button appears only when retry.oneSideOnly is true, letting
                        // the user go on with the one side that paired.
                        if (retry.oneSideOnly) {
                            ButtonBigSecondary(
                                text = stringResource(R.string.action_connect_to_another_device),
                                onClick = onSecondaryClick,
                                modifier = Modifier.padding(top = 12.dp),
                            )
                        }
                    }
                }
            },
        ) { contentPadding ->
            val screenHeight = maxHeight
            ConstraintLayout(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize(),
            ) {
                // Five references: an icon and a name for each side, plus the divider they are
                // placed around.
                val (leftDevice, leftDeviceName, rightDevice, rightDeviceName, divider) = createRefs()
                val nameMargin = dimensionResource(R.dimen.pairing_device_name_margin)
                Divider(
                    modifier =
                        Modifier
                            .constrainAs(ref = divider) {
                                start.linkTo(anchor = parent.start)
                                top.linkTo(anchor = parent.top)
                                end.linkTo(anchor = parent.end)
                                bottom.linkTo(anchor = parent.bottom)
                                // Linked to all four parent edges, the divider is centred both
                                // ways. A 800dp maxHeight gives a preferred height of 400dp, and
                                // it is 1dp wide.
                                height = Dimension.preferredValue(screenHeight * 0.5f)
                                width = Dimension.value(1.dp)
                            },
                    color = AppColors.Primary,
                )
                val leftDeviceState = state.left
                Connectivity(
                    state = leftDeviceState.connectivity,
                    modifier =
                        Modifier
                            .size(64.dp)
                            .constrainAs(leftDevice) {
                                // Absolute links keep left on the left in right-to-left layouts.
                                // The icon is centred between the parent's left edge and the
                                // divider.
                                absoluteLeft.linkTo(parent.absoluteLeft)
                                top.linkTo(parent.top)
                                absoluteRight.linkTo(divider.absoluteLeft)
                                bottom.linkTo(parent.bottom)
                            },
                )
                Text(
                    text = leftDeviceState.name ?: stringResource(R.string.pairing_device_name_placeholder),
                    modifier =
                        Modifier
                            .constrainAs(leftDeviceName) {
                                // The name spans from the parent's left edge to the divider, inset
                                // by nameMargin on both sides. With fillToConstraints the text
                                // wraps and centres within that span, not across the whole screen.
                                absoluteLeft.linkTo(parent.absoluteLeft, nameMargin)
                                // The name is placed 25dp below its icon, so it moves with the
                                // icon's centred position.
                                top.linkTo(leftDevice.bottom, 25.dp)
                                absoluteRight.linkTo(divider.absoluteLeft, nameMargin)
                                width = Dimension.fillToConstraints
                            },
                    color = if (leftDeviceState.connectivity == ConnectionState2.ConnectedState) AppColors.Teal else AppColors.Border,
                    textAlign = TextAlign.Center,
                    style = TextStyles.RegularSmallL1,
                )
                val rightDeviceState = state.right
                Connectivity(
                    state = rightDeviceState.connectivity,
                    modifier =
                        Modifier
                            .size(64.dp)
                            .constrainAs(rightDevice) {
                                // Mirrors the left side: the icon is centred between the divider
                                // and the parent's right edge.
                                absoluteLeft.linkTo(divider.absoluteRight)
                                top.linkTo(parent.top)
                                absoluteRight.linkTo(parent.absoluteRight)
                                bottom.linkTo(parent.bottom)
                            },
                )
                Text(
                    text = rightDeviceState.name ?: stringResource(R.string.pairing_device_name_placeholder),
                    modifier =
                        Modifier
                            .constrainAs(rightDeviceName) {
                                absoluteLeft.linkTo(divider.absoluteRight, nameMargin)
                                top.linkTo(rightDevice.bottom, 25.dp)
                                absoluteRight.linkTo(parent.absoluteRight, nameMargin)
                                width = Dimension.fillToConstraints
                            },
                    color = if (rightDeviceState.connectivity == ConnectionState2.ConnectedState) AppColors.Teal else AppColors.Border,
                    textAlign = TextAlign.Center,
                    style = TextStyles.RegularSmallL1,
                )
            }
        }
    }
}

/**
 * Renders the content once per state supplied by PairingDeviceSource, with no-op click handlers.
 */
@DevicePreviews
@Composable
private fun PairingDevicesScreenContentPreview(
    @PreviewParameter(
        PairingDeviceSource::class,
    ) state: PairingDevicesScreenState,
) {
    AppTheme {
        PairingDevicesScreenContent(
            state = state,
            onPrimaryClick = {},
            onSecondaryClick = {},
        )
    }
}

/**
 * Identifier passed to ScreenNameEffect for screen tracking.
 */
private const val SCREEN_ID = "pairing_devices"
