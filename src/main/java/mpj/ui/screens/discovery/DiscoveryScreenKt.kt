/*
 * Shows the device discovery screen and keeps it in step with a `DiscoveryViewModel`.
 * `DiscoveryScreen` collects the model's UI state and passes it to `DiscoveryScreenContent`, which
 * lists one `DiscoveredGroup` row per discovered pair. It also runs three effects: discovery
 * follows the lifecycle, the guide sheet follows `uiState.guide`, and a state flag triggers
 * navigation. Clicks on a row, on back and on info go back out as callbacks, so the model is the
 * only owner of discovery and selection state.
 */
package mpj.ui.screens.discovery

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import mpj.ui.R
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ButtonConstants
import mpj.ui.compose.DiscoveryTopAppBar
import mpj.ui.compose.SingleGuideModelPage
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.compose.TextStyles
import mpj.ui.compose.Searching
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.DefaultSpacing
import mpj.ui.di.provideDiscoveryFactory

//region Screen
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoveryScreen(
    model: DiscoveryViewModel = viewModel(factory = DiscoveryViewModel.provideDiscoveryFactory(LocalContext.current)),
    onBackClick: () -> Unit,
    onNavigateToPairingDevices: () -> Unit,
) {
    NamedScreen("discovery") {
        Screen(model) {
            // Reading `.value` here means every new state emitted by the model recomposes the
            // whole screen body, including the effects below.
            val uiState = model.uiState.collectAsState().value
            // The sheet's own close action and the guide page's close button both call
            // `clearDeviceSelection`, so either way of dismissing ends in the same model call.
            val guideState = rememberMyBottomSheetState(onCloseClick = model::clearDeviceSelection)
            ScreenWithGuides(
                guideContent = {
                    val guide = uiState.guide
                    if (guide != null) {
                        // The guide page is composed only while `uiState.guide` is non-null. The
                        // sheet's show and hide animation is driven separately by the
                        // `LaunchedEffect` further down.
                        SingleGuideModelPage(
                            model = guide,
                            onCloseClick = model::clearDeviceSelection
                        )
                    }
                },
                guideState = guideState,
                content = {
                    DiscoveryScreenContent(
                        state = uiState,
                        onBackClick = onBackClick,
                        onInfoClick = model::showHelpMissing,
                        onDevicePairClick = model::onDevicePairClick
                    )
                }
            )

            // The effect is keyed on the lifecycle owner. If the owner changes, the observer is
            // removed from the old lifecycle and a new one is added to the new lifecycle.
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner) {
                // Discovery runs only between `ON_RESUME` and `ON_PAUSE`. An observer added to a
                // lifecycle that is already resumed is sent the catch-up events up to `ON_RESUME`,
                // so discovery starts at once in that case.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> model.startDiscovery()
                        Lifecycle.Event.ON_PAUSE -> model.stopDiscovery()
                        else -> {}
                    }
                }

                lifecycleOwner.lifecycle.addObserver(observer)

                onDispose {
                    // Removing the observer when the screen leaves composition stops later
                    // lifecycle events from calling the model.
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // The key is the guide itself, so a new guide restarts the coroutine and cancels any
            // show or hide animation still running. A null guide hides the sheet.
            LaunchedEffect(uiState.guide) {
                if (uiState.guide != null) {
                    guideState.show()
                } else {
                    guideState.hide()
                }
            }

            // `SideEffect` runs after every successful composition, so the callback fires on each
            // composition in which the flag is true.
            SideEffect {
                if (uiState.shouldNavigateToPairingDevices)
                    onNavigateToPairingDevices.invoke()
            }
        }
    }
}
//endregion

//region Content
@Composable
internal fun DiscoveryScreenContent(
    state: DiscoveryScreenState,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDevicePairClick: (DiscoveredPairModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The info icon in the top bar is wired to the model's `showHelpMissing`, and the back icon
    // goes straight to the caller's `onBackClick`.
    Scaffold(
        modifier = modifier,
        topBar = {
            DiscoveryTopAppBar(
                title = stringResource(R.string.discovery_title),
                onBackIconClick = onBackClick,
                onInfoIconClick = onInfoClick
            )

        }) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Searching(modifier = Modifier
                .padding(top = 42.dp)
                .size(64.dp)
            )
            Text(
                text = stringResource(R.string.discovery_searching),
                modifier = Modifier
                    .padding(start = DefaultSpacing, top = 30.dp, end = DefaultSpacing),
                style = TextStyles.header,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.discovery_description),
                modifier = Modifier
                    .padding(start = DefaultSpacing, top = DefaultSpacing, end = DefaultSpacing),
                style = TextStyles.body,
                textAlign = TextAlign.Center
            )

            LazyColumn(
                modifier = Modifier
                    .padding(top = 36.dp)
            ) {
                // Each pair becomes one lazy item. Keying it by `hiGroupHash` ties row state, such
                // as the remembered background `Animatable`, to the group rather than to its
                // position. Keys must be unique within the list, because Compose rejects duplicate
                // keys.
                for (pair in state.pairsList) {
                    item(key = pair.hiGroupHash) {
                        DiscoveredGroup(pairModel = pair, onPairClick = { onDevicePairClick(pair) })
                    }
                }
            }
        }
    }
}
//endregion

//region Preview
@DevicePreviews
@Composable
private fun DiscoveryScreenPreview(@PreviewParameter(DiscoveryPairsProvider::class) pairs: List<DiscoveredPairModel>) {
    // Renders only the top app bar inside the app theme.
    AppTheme {
        DiscoveryTopAppBar(
            title = stringResource(R.string.discovery_title),
            onBackIconClick = {},
            onInfoIconClick = {}
        )
    }
}

/**
 * Draws one discovered pair as a row: serial numbers on the left and a pair action on the right.
 * The row background can flash once to draw the eye.
 */
@Composable
private fun DiscoveredGroup(
    pairModel: DiscoveredPairModel,
    onPairClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the animated colour survives recompositions. It starts transparent, so a row
    // without a flash shows no background.
    val colorAnimatable = remember {
        Animatable(Color.Transparent)
    }

    // The theme colour is read here, in composition, because the coroutine below cannot read
    // composition locals.
    val highlightColor = MaterialTheme.colors.secondary
    if (pairModel.blinking) {
        // The effect is keyed on `Unit`, so it runs once each time `blinking` becomes true and the
        // effect enters composition. It does not repeat while `blinking` stays true. If `blinking`
        // turns false mid-flash, the effect is cancelled and the colour stays wherever it stopped.
        // A full flash takes 500 ms up to the highlight plus 500 ms back, 1 s in all.
        LaunchedEffect(key1 = Unit) {
            // Flash the background once, then fade it out again
            colorAnimatable.animateTo(targetValue = highlightColor, tween(500))

            colorAnimatable.animateTo(
                targetValue = Color.Transparent,
                animationSpec = tween(500)
            )
        }
    }

    // Modifier order matters here. The background and the divider lines are applied before the
    // vertical padding, so they cover the padded area. The 78 dp minimum height includes the 16 dp
    // padding above and below.
    Row(
        modifier = modifier
            .background(color = colorAnimatable.value)
            .sizeIn(minHeight = 78.dp)
            .drawBehind {
                // The bottom divider runs along the lower edge of the row.
                drawLine(
                    color = AppColors.Placeholder,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx()
                )
                // The top divider runs along the upper edge. Two stacked rows therefore draw lines
                // on their shared edge.
                drawLine(
                    color = AppColors.Placeholder,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx()
                )
            }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column take all the width left over once the button is
        // measured, which keeps the button at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = DefaultSpacing),
        ) {
            // Left device
            pairModel.hiGroup.leftDevice?.let { device ->
                Text(
                    text = device.serialNumber,
                    color = Color.Black.copy(alpha = 0.8f),
                    style = TextStyles.body
                )
                // The left device's "searching" label goes under its serial number. The right
                // device's label goes above its serial number, so with both devices present the
                // labels sit between the two serials. A side whose device is null shows nothing.
                if (pairModel.searching) {
                    Text(
                        text = stringResource(R.string.discovery_searching),
                        color = AppColors.Accent,
                        style = TextStyles.body
                    )
                }
            }
            // Right device
            pairModel.hiGroup.rightDevice?.let { device ->
                if (pairModel.searching) {
                    Text(
                        text = stringResource(R.string.discovery_searching),
                        color = AppColors.Accent,
                        style = TextStyles.body
                    )
                }
                Text(
                    text = device.serialNumber,
                    color = Color.Black.copy(alpha = 0.8f),
                    style = TextStyles.body
                )
            }
        }

        val buttonModifier = Modifier.padding(end = DefaultSpacing)
        // `Compatible` is matched by type, and its button is always enabled. Any other status
        // shows the text pair button, which is enabled only when the status equals `Enabled`. Both
        // buttons call the same `onPairClick`.
        if (pairModel.pairingStatus is DiscoveryPairingStatus.Compatible) {
            CompatibilityButton(
                onClick = onPairClick,
                modifier = buttonModifier,
                enabled = true,
            )
        } else {
            ButtonSmallPrimaryDark(
                text = stringResource(R.string.pair),
                onClick = onPairClick,
                modifier = buttonModifier,
                enabled = pairModel.pairingStatus == DiscoveryPairingStatus.Enabled,
            )
        }
    }
}


/**
 * Stacks every pair from the preview provider so all row variants can be seen on a white
 * background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DiscoveredGroupPreview(@PreviewParameter(DiscoveryPairsProvider::class) pairs: List<DiscoveredPairModel>) {
    AppTheme {
        Column {
            for (group in pairs) {
                DiscoveredGroup(pairModel = group, onPairClick = { })
            }
        }
    }
}

/**
 * A flat, pill-shaped icon button at least 85 by 40 dp. `RoundedCornerShape(50)` sets the corner
 * radius to 50 percent of the size, which gives fully rounded ends.
 */
@Composable
private fun CompatibilityButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The disabled background is set to the same placeholder colour used for the row dividers.
    Button(
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = 85.dp, minHeight = 40.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.Primary,
            disabledBackgroundColor = AppColors.Placeholder
        ),
        contentPadding = ButtonConstants.ContentPaddingSmall
    ) {
        // Defining static Icon
        Icon(
            Icons.Filled.Bluetooth,
            contentDescription = "Pair",
        )
    }
}
//endregion
