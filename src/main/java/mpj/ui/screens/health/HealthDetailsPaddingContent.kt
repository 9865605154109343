/*
 * Lays out the health details screen inside the padding that its host passes in. The content is a
 * pull-to-refresh container holding one lazy list with up to three rows: a time-period tab
 * selector, a sound environment section and a last-sync status line. All inputs come in through
 * the constructor. Every user action is passed out through the callbacks: period selection,
 * section expansion and refresh.
 */
package mpj.ui.screens.health

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.j1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.PullRefresh

/**
 * Holds a snapshot of screen state and callbacks. Each time state or callbacks change, a new
 * instance must be built, because nothing here observes changes by itself.
 */
private class HealthDetailsPaddingContent(
    private val state: HealthDetailsScreenState,
    private val scope: CoroutineScope,
    private val onRefresh: () -> Unit,
    private val refreshState: j1_2,
    private val context: Context,
    private val items: List<TabRowViewItem>,
    private val onPeriodSelected: (HealthTimePeriod) -> Unit,
    private val currentTimePage: Int,
    private val onSoundEnvExpandChanged: (Boolean) -> Unit,
    private val use24HourFormat: Boolean
) {

    /**
     * Applies innerPadding to the refresh container, so the host's insets also limit the clipped
     * scroll area.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // These locals shadow the same-named constructor properties, so the composable lambdas
        // below capture plain values instead of reading through the instance.
        val scope                  = scope
        val onRefresh              = onRefresh
        val state                  = state
        val refreshState           = refreshState
        val context                = context
        val items                  = items
        val onPeriodSelected       = onPeriodSelected
        val currentTimePage        = currentTimePage
        val onSoundEnvExpandChanged = onSoundEnvExpandChanged
        val use24HourFormat        = use24HourFormat

        // The refresh indicator follows state.isSynchronizing, so it stays visible for the whole
        // sync, not only while the gesture is active.
        return PullRefresh(
            true,
            state.isSynchronizing,
            refreshAction(state, scope, onRefresh, refreshState, context),
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .clipToBounds(),
        ) {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(AppColors.Background),
            ) {
                // The selector highlights the tab at currentTimePage and reports taps through
                // onPeriodSelected. Updating currentTimePage is left to the caller.
                item {
                    HealthTimePeriodSelector(
                        items = items,
                        scope = scope,
                        selectedIndex = currentTimePage,
                        onTabSelected = onPeriodSelected,
                    )
                }

                // For UnsupportedState no list item is emitted, so the sync line sits directly
                // under the selector. For every other state the section is shown, and its
                // expansion is read from state.
                if (state.soundEnvironmentState.uiState !is SoundEnvironmentState.UnsupportedState) {
                    item {
                        // The bottom padding is only 3.dp, against content_padding on top, so the
                        // section sits close to the sync line below it.
                        showSoundEnvironmentExpandableContent(
                            title = stringResource(R.string.sound_environment_title),
                            isExpanded = state.soundEnvironmentState.isSectionExpanded,
                            uiState = state.soundEnvironmentState.uiState,
                            onExpandedChange = onSoundEnvExpandChanged,
                            showBadge = state.soundEnvironmentState.showBadge,
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.content_padding))
                                .padding(
                                    top    = dimensionResource(R.dimen.content_padding),
                                    bottom = 3.dp,
                                ),
                        )
                    }
                }

                item {
                    // Syncing takes priority over the timestamp: with isSynchronizing true and a
                    // timestamp present, only the syncing text is shown. When not syncing, a null
                    // lastSyncTimestamp falls back to the unknown-sync string. Otherwise the
                    // format string receives the time of day first and the date second.
                    val lastSyncText = if (state.isSynchronizing) {
                        stringResource(R.string.health_syncing)
                    } else {
                        state.lastSyncTimestamp?.let { timestamp ->
                            String.format(
                                stringResource(R.string.health_last_sync_format),
                                formatTimeOfDay(timestamp.toLong(), use24HourFormat),
                                formatDate(timestamp.toLong(), 3)
                            )
                        } ?: stringResource(R.string.health_last_sync_unknown)
                    }

                    // The sync line is centered, uses the same horizontal content_padding as the
                    // section above, and gets 24.dp of bottom space.
                    Text(
                        text = lastSyncText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(AppColors.Background)
                            .padding(
                                start  = dimensionResource(R.dimen.content_padding),
                                top    = 16.dp,
                                end    = dimensionResource(R.dimen.content_padding),
                                bottom = 24.dp,
                            ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2.copy(color = AppColors.Teal),
                    )
                }
            }
        }
    }
}
