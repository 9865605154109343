package mpj.ui.screens.health

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.screens.health.FadeableTimeUiModel
import mpj.ui.R
import mpj.ui.compose.shimmer

/**
 * The usage time of each side of the health details: a side is shown when it has a device or a
 * time, a faded time (from stored statistics) is drawn lighter, and [isLoading] covers the times
 * with the loading shimmer.
 */
@Composable
fun usageTimeStatisticContent(
    modifier: Modifier,
    leftDeviceUsage: FadeableTimeUiModel?,
    rightDeviceUsage: FadeableTimeUiModel?,
    isLoading: Boolean = false,
    hasLeftDevice: Boolean = leftDeviceUsage != null,
    hasRightDevice: Boolean = rightDeviceUsage != null,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        if (hasLeftDevice) SideUsageTime(stringResource(R.string.health_chart_legend_left), leftDeviceUsage, isLoading)
        if (hasRightDevice) SideUsageTime(stringResource(R.string.health_chart_legend_right), rightDeviceUsage, isLoading)
    }
}

/** The sides that have a device, with no time known yet. */
@Composable
fun usageTimeStatisticContent(
    modifier: Modifier,
    hasLeftDevice: Boolean,
    hasRightDevice: Boolean,
    isLoading: Boolean,
) = usageTimeStatisticContent(modifier, null, null, isLoading, hasLeftDevice, hasRightDevice)

@Composable
private fun SideUsageTime(label: String, usage: FadeableTimeUiModel?, isLoading: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label, style = MaterialTheme.typography.body2, color = Color.Black)
        Text(
            text = usage?.let {
                stringResource(R.string.usage_time_hours_minutes_format, it.time.hours, it.time.minutes)
            } ?: stringResource(R.string.usage_time_no_data),
            modifier = Modifier.shimmer(isLoading).alpha(if (usage?.isFaded == true) 0.6f else 1f),
            style = MaterialTheme.typography.h5,
            color = Color.Black,
        )
    }
}
