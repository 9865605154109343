/*
 * Shows one side's status either as a battery gauge or as a connection indicator, chosen by the
 * runtime type of the Level it receives. BatteryConnectivity forces left-to-right layout and
 * passes a percentage to BatteryLevel or a connection state to Connectivity. BatteryLevel picks
 * one of four drawables by percentage band and mirrors it for the right side. Connectivity
 * crossfades between states, showing a spinner while connecting and an icon otherwise, with
 * StatusText placed on the outer side of the icon. Two previews render every band and every state
 * for both sides.
 */
package mpj.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import hearing.ConnectionState2 as ConnectionState
import hearing.ConnectionState2.ConnectedState
import hearing.ConnectionState2.ConnectingState
import hearing.ConnectionState2.DisconnectedState
import hearing.ConnectionState2.NoneState
import hearing.Level
import hearing.Level.WithLevel as PercentLevel
import mpj.domain.msdk.common.Side
import mpj.ui.AppResources.Drawables
import mpj.ui.AppResources.Strings
import mpj.ui.theme.AppTheme

@Composable
fun BatteryConnectivity(
    state: Level,
    side: Side,
    modifier: Modifier = Modifier,
) {
    // Connectivity orders its children by Side itself, so an inherited RTL direction would reverse
    // that order and put the status text on the wrong side of the icon.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) { // Ensure that battery is always LTR
        when (state) {
            is PercentLevel -> {
                BatteryLevel(
                    level = state.percent,
                    side = side,
                    modifier = modifier,
                )
            }

            is ConnectionState -> {
                Connectivity(
                    state = state,
                    side = side,
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
fun BatteryLevel(
    level: Int,
    side: Side,
    modifier: Modifier = Modifier,
) {
    // Bands are inclusive and contiguous: 5 gives batteryEmpty, 20 gives batteryLow, 21 gives
    // batteryMedium. Values below 0 or above 100 throw IllegalStateException during composition,
    // so callers must clamp out-of-range readings first.
    val resource = when (level) {
        in 0..5 -> Drawables.batteryEmpty
        in 6..20 -> Drawables.batteryLow
        in 21..50 -> Drawables.batteryMedium
        in 51..100 -> Drawables.batteryHigh
        else -> error("Invalid battery level ($level). Must be between 0 and 100.")
    }

    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The artwork faces the left side. A scaleX of -1 mirrors it around its centre for every
        // side other than LEFT. Because this is a graphics-layer transform, the measured size and
        // the position in the Column stay the same.
        Image(
            painter = painterResource(id = resource),
            contentDescription = null,
            modifier = Modifier.graphicsLayer(
                scaleX = if (side == Side.LEFT) 1f else -1f
            ),
            contentScale = ContentScale.FillBounds,
        )
        // Shows the raw percentage, so a level of 6 reads "6%". The negative letter spacing
        // tightens the glyphs under the icon.
        Text(
            text = "$level%",
            color = AppColors.TealDark,
            fontSize = 12.sp,
            letterSpacing = -0.14.em,
            textAlign = TextAlign.Center,
        )
    }
}

@Suppress("ModifierComposable")
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun BatteryLevelPreview() {
    // Each row uses the lowest value of one band (0, 6, 21, 51), so every drawable appears once
    // for each side.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BatteryLevel(level = 0, side = Side.LEFT)
            BatteryLevel(level = 0, side = Side.RIGHT)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BatteryLevel(level = 6, side = Side.LEFT)
            BatteryLevel(level = 6, side = Side.RIGHT)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BatteryLevel(level = 21, side = Side.LEFT)
            BatteryLevel(level = 21, side = Side.RIGHT)
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BatteryLevel(level = 51, side = Side.LEFT)
            BatteryLevel(level = 51, side = Side.RIGHT)
        }
    }
}

@Composable
fun Connectivity(
    state: ConnectionState,
    side: Side,
    modifier: Modifier = Modifier,
) {
    // The content lambda must read targetState rather than state. During a fade the outgoing frame
    // is recomposed with the old value, and reading state would make both frames show the new one.
    Crossfade(targetState = state, modifier = modifier, label = "Crossfade") { targetState ->
        Row(
            modifier = Modifier.width(100.dp),
            horizontalArrangement = if (side == Side.LEFT) Arrangement.Start else Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // For RIGHT the text comes before the icon, and for LEFT after it. Together with the
            // End/Start arrangement inside the fixed 100dp width, this keeps the icon toward one
            // edge and the text on the outer side.
            if (side == Side.RIGHT) {
                StatusText(state = targetState, side = side)
                HorizontalSpacer(6.dp)
            }

            // The connecting state gets an animated indicator instead of a static drawable, so the
            // drawable lookup below never sees it.
            if (targetState == ConnectingState) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.5.dp
                )
            } else {
                val resource = when (targetState) {
                    DisconnectedState -> Drawables.iconDisconnected
                    ConnectedState -> Drawables.iconConnected
                    NoneState -> Drawables.iconNone
                    // The when must be exhaustive over the states. This branch exists only to
                    // satisfy that and is excluded by the check above.
                    ConnectingState -> error("ConnectivityState.Connecting isn't reachable")
                }
                Image(
                    painter = painterResource(id = resource),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }

            if (side == Side.LEFT) {
                HorizontalSpacer(6.dp)
                StatusText(state = targetState, side = side)
            }
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ConnectivityStatePreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(27.dp)) {
            // Shows every connection state, each with a left and a right instance side by side, to
            // check mirroring and text placement.
            listOf(ConnectedState, ConnectingState, DisconnectedState, NoneState).forEach { connectivityState ->
                Row {
                    Connectivity(state = connectivityState, side = Side.LEFT)
                    HorizontalSpacer(8.dp)
                    Connectivity(state = connectivityState, side = Side.RIGHT)
                }
            }
        }
    }
}

@Composable
fun StatusText(state: ConnectionState, side: Side) {
    // Both lines go through one lambda so they share the same Text styling.
    val statusLine: @Composable (String) -> Unit = { text -> Text(text = text) }
    Column(
        horizontalAlignment = if (side == Side.LEFT) Alignment.Start else Alignment.End,
    ) {
        // The first line names the side, and the second line gives the state.
        statusLine(stringResource(if (side == Side.LEFT) Strings.sideLeft else Strings.sideRight))
        statusLine(
            stringResource(
                when (state) {
                    ConnectedState -> Strings.statusConnected
                    ConnectingState -> Strings.statusConnecting
                    // NoneState has its own icon in Connectivity but shares the disconnected label
                    // here.
                    DisconnectedState, NoneState -> Strings.statusDisconnected
                }
            )
        )
    }
}
