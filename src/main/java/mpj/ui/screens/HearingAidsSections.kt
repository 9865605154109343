/*
 * Lays out the parts of the device screen from a screen model and from usage time states that the
 * caller supplies. Several sections build a composable from their arguments and call it on the
 * spot, as with HeaderImageContent and DeviceCardContent. The usage sections switch between a
 * loading spinner, data and a tracking-disabled message, following the state's case. An enabled
 * flag gates the clicks of the picture, usage and goal sections. These functions hold no state of
 * their own: every tap goes out through the lambdas passed in.
 */
package mpj.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.domain.health.toHours
import app.ui.screens.health.FadeableTimeUiModel
import mpj.domain.model.UsageTimeGoal
import mpj.ui.AppResources
import mpj.ui.R
import mpj.ui.compose.BlackTopAppBar
import mpj.ui.screens.customize.CustomizationSpec
import mpj.ui.screens.lanremex.LanreMexScreenModel
import mpj.ui.screens.lanremex.UsageTimeState

// The sections of the My Hearing Aids screen (HearingAidsScreen): app bar, header picture, the
// device card and the cards that open the feature screens.

@Composable
fun drawAppBar(onBackClick: () -> Unit) {
    // The back icon is always shown, and tapping it calls onBackClick.
    BlackTopAppBar(
        title = stringResource(R.string.my_hearing_aids_title),
        onBackIconClick = onBackClick,
        hasBackIcon = true,
    )
}

@Composable
fun BoxScope.drawHeaderImage(model: LanreMexScreenModel) {
    // The result of HeaderImageContent is called with this box as its receiver, so its content can
    // align itself within the caller's Box.
    HeaderImageContent(model).invoke(this)
}

/**
 * The device card: batteries, picture, name, usage time and goal ([DeviceCardContent]).
 */
@Composable
fun hearingAidsOverview(
    model: LanreMexScreenModel,
    onButtonClick: () -> Unit,
    onDeviceNameClick: () -> Unit,
    onModelImageClick: () -> Unit,
    onUsageTimeClick: () -> Unit,
    onGoalClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card takes the theme's primary colour, which is why the sections inside it draw their
    // text in white.
    Card(modifier = modifier, backgroundColor = MaterialTheme.colors.primary) {
        // The content built from the model and the five click lambdas is called right away inside
        // the card.
        DeviceCardContent(
            model = model,
            onButtonClick = onButtonClick,
            onDeviceNameClick = onDeviceNameClick,
            onModelImageClick = onModelImageClick,
            onUsageTimeClick = onUsageTimeClick,
            onGoalClick = onGoalClick,
        )()
    }
}

@Composable
fun myProgramsCard(onClick: () -> Unit, modifier: Modifier = Modifier) =
    FeatureCard(stringResource(R.string.my_programs_title), onClick, modifier)

@Composable
fun autoOnCard(onClick: () -> Unit, modifier: Modifier = Modifier) =
    FeatureCard(stringResource(R.string.auto_on_title), onClick, modifier)

/**
 * This card's title is taken from the HFP wide band string.
 */
@Composable
fun btPhoneCallCard(onClick: () -> Unit, modifier: Modifier = Modifier) =
    FeatureCard(stringResource(R.string.hfp_wide_band_title), onClick, modifier)

@Composable
private fun FeatureCard(title: String, onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier is extended with clickable, so the whole card reacts to the tap and
    // not only the title.
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Text(
            text = title,
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(dimensionResource(AppResources.Dimens.contentPadding)),
        )
    }
}

/**
 * The pictures of the devices of each present side; while the screen loads they are dimmed and
 * not clickable.
 */
@Composable
fun myModelImage(
    spec: CustomizationSpec,
    hasLeft: Boolean,
    hasRight: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When enabled is false, the alpha halves the images and clickable ignores taps; both
    // modifiers read the same flag.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each side is drawn only when it is present. For example, with hasLeft true and hasRight
        // false a single 120 dp image is centred; with both false the row is empty.
        if (hasLeft) {
            HearingDeviceImage(spec.leftBodyImageUri, spec.leftHookImageUri, Modifier.size(120.dp), contentDescription = null)
        }
        if (hasRight) {
            HearingDeviceImage(spec.rightBodyImageUri, spec.rightHookImageUri, Modifier.size(120.dp), contentDescription = null)
        }
    }
}

/** The time the devices were worn, as the monitoring service counts it. */
@Composable
fun wearingTimeSection(state: UsageTimeState.UsageDurationState, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.wearing_time_title), color = Color.White)
        // The hours and minutes are turned into Int before they fill the format string.
        when (state) {
            is UsageTimeState.UsageDurationState.Data -> Text(
                text = stringResource(R.string.usage_time_hours_minutes_format, state.hours.toInt(), state.minutes.toInt()),
                style = MaterialTheme.typography.h5,
                color = Color.White,
            )
            UsageTimeState.UsageDurationState.Loading -> CircularProgressIndicator(color = Color.White)
        }
    }
}

/** Today's usage time of each side from the health data; a click opens the details. */
@Composable
fun usageTimeSection(
    state: UsageTimeState.HealthValuesState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.usage_time_per_device_today), color = Color.White)
        // The when covers the data, loading and tracking-disabled cases; only the data case shows
        // per-side times.
        when (state) {
            is UsageTimeState.HealthValuesState.Data -> Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                // Left and right are each formatted by SideTime, which also handles a side with no
                // time.
                SideTime(stringResource(R.string.health_chart_legend_left), state.usageTimeLeft)
                SideTime(stringResource(R.string.health_chart_legend_right), state.usageTimeRight)
            }
            is UsageTimeState.HealthValuesState.Loading -> CircularProgressIndicator(color = Color.White)
            UsageTimeState.HealthValuesState.HealthValuesTrackingDisabled -> Text(
                text = stringResource(R.string.health_tracking_disabled_title),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A null time shows the no-data text at full opacity. A time marked faded is drawn at 0.6 alpha,
 * and any other time at 1.
 */
@Composable
private fun SideTime(label: String, time: FadeableTimeUiModel?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label, color = Color.White)
        Text(
            text = time?.let {
                stringResource(R.string.usage_time_hours_minutes_format, it.time.hours, it.time.minutes)
            } ?: stringResource(R.string.usage_time_no_data),
            style = MaterialTheme.typography.h5,
            color = Color.White,
            modifier = Modifier.alpha(if (time?.isFaded == true) 0.6f else 1f),
        )
    }
}

/** The daily usage goal; a click opens the goal settings. */
@Composable
fun goalSection(goal: UsageTimeGoal, onClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the vertical padding is part of the touch area too.
    Column(
        modifier = modifier.clickable(enabled = enabled, onClick = onClick).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.goal_section_label), color = Color.White)
        // The goal is converted by toHours before it is placed in the hours format.
        Text(text = stringResource(R.string.goal_section_hours_format, goal.toHours()), color = Color.White)
    }
}
