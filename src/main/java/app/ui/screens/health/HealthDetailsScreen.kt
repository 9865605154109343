/*
 * Builds the health details screen in Compose. It shows a tabbed usage-time view with a period
 * navigator, a bar chart, per-device statistics and a goal section, followed by an expandable
 * sound-environment card. HealthDetailsScreen gets the view state through Screen and registers
 * lifecycle observers that sync on resume. It then passes the state and view-model callbacks down
 * to HealthDetailsScreenContent, which owns the scaffold, the snackbar and the guide bottom sheet.
 * Every tab page renders TabScreenComposable from the same state, so the view model, not the
 * pager, decides which period's data appears. Private helpers at the end turn epoch-millisecond
 * timestamps into text using the device's default locale and time zone.
 */
package app.ui.screens.health

import android.text.format.DateFormat as AndroidDateFormat
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Animatable
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import app.guide.AlertDialogResources
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.BaseAppBar
import mpj.ui.compose.baseDialog
import mpj.ui.compose.ButtonSmallPrimaryAlert
import mpj.ui.compose.ButtonSmallSecondaryLight
import mpj.ui.compose.MultiGuideModelPage
import mpj.ui.compose.MyCheckbox
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.compose.redBadge
import mpj.ui.compose.shimmer
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideHealthDetailsFactory
import mpj.ui.model.DialogType
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.AlertDialog
import mpj.ui.screens.health.HealthDetailsLifecycleObserver
import mpj.ui.screens.health.LifecycleObserverEffect
import mpj.ui.screens.health.chart.BarChartView
import mpj.ui.screens.health.chart.AnimatedStackedBarChartLine
import mpj.ui.screens.health.usageTimeStatisticContent
import mpj.ui.theme.AppTheme

/**
 * Entry point of the screen. The default view model comes from a factory built with the current
 * context, and callers may pass another instance. The three navigation callbacks leave the screen
 * or open other screens; every other user action is routed to the view model.
 */
@Composable
fun HealthDetailsScreen(
    onBackClick: () -> Unit,
    onOpenUsageTimeSettingsScreen: () -> Unit,
    onGoalSettingClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HealthDetailsViewModel = viewModel(
        factory = HealthDetailsViewModel.provideHealthDetailsFactory(LocalContext.current),
    ),
) {
    // Content is wrapped in NamedScreen under the name "health_details" and in Screen, whose
    // lambda receives the current viewState on each emission.
    NamedScreen("health_details") {
        Screen(viewModel) { viewState ->
            var highlightSelectionTooltipFlag by rememberSaveableMutableStateOf(false)
            // Handed down to BarChartView so the chart can turn the tooltip flag back off once it
            // has used it; the flag itself is held in rememberSaveableMutableStateOf.
            val resetHighlightSelectionTooltipFlagFunc = { highlightSelectionTooltipFlag = false }

            // Re-arms the highlight tooltip whenever period or currentTimePage changes. For
            // example, switching from DAY to WEEK, or stepping one page into the past, sets the
            // flag to true again even if the chart had cleared it.
            LaunchedEffect(viewState.period, viewState.currentTimePage) {
                highlightSelectionTooltipFlag = true
            }

            // Health data is synced again on every resume, including the return from the
            // usage-time settings opened from the disabled-tracking popup.
            // Start and stop begin and end the sync loop and the live values (see
            // HealthDetailsLifecycleObserver).
            val lifecycleOwner = LocalLifecycleOwner.current
            // remember(viewModel) keeps a single observer instance per view model across
            // recompositions, so LifecycleObserverEffect is not handed a new object each time.
            LifecycleObserverEffect(lifecycleOwner, remember(viewModel) { HealthDetailsLifecycleObserver(viewModel) })
            // A second, separate observer reacts only to ON_RESUME and asks the view model to
            // sync; every other lifecycle event is ignored here.
            LifecycleObserverEffect(lifecycleOwner, remember(viewModel) {
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        viewModel.onSyncHealthData()
                    }
                }
            })

            // is24HourFormat is read from the system clock setting during composition, so a change
            // of that setting shows up at the next recomposition. The goal callback navigates
            // first and then informs the view model.
            HealthDetailsScreenContent(
                state = viewState,
                is24HourFormat = AndroidDateFormat.is24HourFormat(LocalContext.current),
                showHighlightSelectionTooltip = highlightSelectionTooltipFlag,
                onTabSelected = viewModel::onTabSelected,
                onSyncHealthData = viewModel::onSyncHealthData,
                onMoveToPast = viewModel::onMoveToPast,
                onMoveToFuture = viewModel::onMoveToFuture,
                onBackClick = onBackClick,
                onRetryLiveValueObserving = viewModel::onRetryLiveValueObserving,
                onUsageTimeInfoClick = viewModel::onUsageTimeInfoClick,
                onUsageTimeInfoClosed = viewModel::onUsageTimeInfoClosed,
                onSoundEnvironmentsInfoClick = viewModel::onSoundEnvironmentsInfoClick,
                resetHighlightSelectionTooltipFlag = resetHighlightSelectionTooltipFlagFunc,
                onGoalSettingClick = {
                    onGoalSettingClick()
                    viewModel.onGoalSettingClick()
                },
                modifier = modifier,
            )

            // Both popup buttons forward the checkbox value. Open settings stores it, notifies the
            // view model and navigates, and the ON_RESUME observer above syncs again on return. A
            // dismiss outside the buttons only resets transient state and does not store the
            // checkbox value.
            if (viewState.showHealthTrackingDisabledPopup) {
                HealthTrackingDisabledPopup(
                    onOpenSettingsClick = { doNotShowAgain ->
                        viewModel.onHealthTrackingPopupDoNotShowAgain(doNotShowAgain)
                        viewModel.onHealthTrackingSettingsClick()
                        onOpenUsageTimeSettingsScreen()
                    },
                    onCloseClick = { doNotShowAgain ->
                        viewModel.onHealthTrackingPopupDoNotShowAgain(doNotShowAgain)
                    },
                    onDismiss = {
                        viewModel.resetTransientState()
                    },
                )
            }
            // The dialog is emitted only while soundEnvironmentState.showDialog is true, and its
            // only callback is onSoundEnvironmentDialogDismissClick.
            if (viewState.soundEnvironmentState.showDialog) {
                SoundEnvUpdateDialog(onDismiss = viewModel::onSoundEnvironmentDialogDismissClick)
            }
        }
    }
}

/**
 * Stateless layout that turns state flags into side effects (snackbar, sheet show or hide) and
 * builds one tab page per entry in state.tabItems. The coroutine scope created here is shared with
 * the pager, so tab clicks run in a scope tied to this composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HealthDetailsScreenContent(
    state: HealthDetailsScreenState,
    is24HourFormat: Boolean,
    showHighlightSelectionTooltip: Boolean,
    onTabSelected: (HealthTimePeriod) -> Unit,
    onSyncHealthData: () -> Unit,
    onMoveToPast: () -> Unit,
    onMoveToFuture: () -> Unit,
    onBackClick: () -> Unit,
    onRetryLiveValueObserving: () -> Unit,
    onUsageTimeInfoClick: () -> Unit,
    onUsageTimeInfoClosed: () -> Unit,
    onSoundEnvironmentsInfoClick: (Boolean) -> Unit,
    resetHighlightSelectionTooltipFlag: () -> Unit,
    onGoalSettingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // The sheet state receives onUsageTimeInfoClosed, the same callback the guide page gets, so
    // both paths that close the usage-time guide report to the view model.
    val sheetState = rememberMyBottomSheetState(onUsageTimeInfoClosed)

    // Keyed on the flag, so one snackbar appears each time shouldShowSyncError turns true. While
    // it stays true no second snackbar is queued, and showSnackbar suspends until the snackbar is
    // dismissed or times out.
    LaunchedEffect(state.shouldShowSyncError) {
        if (state.shouldShowSyncError) {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.health_details_sync_error))
        }
    }

    // The sheet follows state: true shows it, false hides it. The animation is launched in the
    // composition scope rather than the effect's own scope, so if the flag flips quickly,
    // cancelling this effect does not cancel an animation already started.
    LaunchedEffect(state.isBottomSheetVisible) {
        if (state.isBottomSheetVisible) {
            scope.launch { sheetState.show() }
        } else {
            scope.launch { sheetState.hide() }
        }
    }

    // Each period becomes a TabRowViewItem whose lambda is that page's content. Only DAY changes
    // its heading with isFreshPeriodDisplayed: the latest day uses usage_time_per_device_today,
    // while an earlier day uses usage_time_per_device_day.
    val tabRowItems = state.tabItems.map { period ->
        TabRowViewItem(period) {
            val usageTimeTitleResId = when (period) {
                HealthTimePeriod.DAY -> if (state.isFreshPeriodDisplayed) {
                    R.string.usage_time_per_device_today
                } else {
                    R.string.usage_time_per_device_day
                }
                HealthTimePeriod.WEEK -> R.string.usage_time_per_device_week
                HealthTimePeriod.MONTH -> R.string.usage_time_per_device_month
                HealthTimePeriod.YEAR -> R.string.usage_time_per_device_year
            }
            // Each page gets the whole state and does not filter by its own period. It shows
            // whatever period and page the view model currently holds.
            TabScreenComposable(
                state = state,
                showHighlightSelectionTooltip = showHighlightSelectionTooltip,
                is24HourFormat = is24HourFormat,
                usageTimeTitleResId = usageTimeTitleResId,
                onMoveToPast = onMoveToPast,
                onMoveToFuture = onMoveToFuture,
                resetHighlightSelectionTooltipFlag = resetHighlightSelectionTooltipFlag,
                onGoalSettingClick = onGoalSettingClick,
                isRedBadgeVisible = state.isUsageTimeGoalsRedBadgeVisible,
            )
        }
    }

    // The guide page is emitted only while isBottomSheetVisible is true, so the sheet has no
    // content once the flag returns to false.
    ScreenWithGuides(
        guideContent = {
            if (state.isBottomSheetVisible) {
                MultiGuideModelPage(MultiGuideModel.USAGE_TIME, onUsageTimeInfoClosed)
            }
        },
        guideState = sheetState,
    ) {
        Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = {
                HealthDetailsTopAppBar(
                    title = stringResource(id = R.string.health_details_title),
                    onBackClick = onBackClick,
                    onInfoClick = onUsageTimeInfoClick,
                )
            },
            bottomBar = {
                if (state.showLiveValuesError) {
                    // The bottom bar holds the retry button only while showLiveValuesError is
                    // true; otherwise the bottom bar is empty.
                    TextButton(onClick = onRetryLiveValueObserving) {
                        Text(text = stringResource(id = R.string.health_details_retry))
                    }
                }
            },
            snackbarHost = { hostState -> SnackbarHost(hostState) },
            backgroundColor = Color.White,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The tab row, the pages and the sound-environment card sit in one vertically
                // scrolling column and scroll together.
                TabViewPagerContainer(
                    tabs = tabRowItems,
                    scope = scope,
                    onTabSelected = onTabSelected,
                )
                // The red badge on the card title follows showBadge. A tap passes the negated
                // expanded value to onSoundEnvironmentsInfoClick, so the view model holds the
                // expanded flag.
                SoundEnvironmentExpandableContent(
                    title = stringResource(id = R.string.sound_environments_title),
                    expanded = state.soundEnvironmentState.isSectionExpanded,
                    state = state.soundEnvironmentState.uiState,
                    onExpandedChange = onSoundEnvironmentsInfoClick,
                    enabled = state.soundEnvironmentState.showBadge,
                )
            }
        }
    }
}

@DevicePreviews
@Composable
private fun HealthDetailsScreenPreview() {
    AppTheme {
    }
}

/**
 * Content of one tab page: the navigation row, usage chart, per-device block and goal section,
 * stacked inside a white box with rounded bottom corners.
 */
@Composable
private fun TabScreenComposable(
    state: HealthDetailsScreenState,
    showHighlightSelectionTooltip: Boolean,
    is24HourFormat: Boolean,
    @StringRes usageTimeTitleResId: Int,
    onMoveToPast: () -> Unit,
    onMoveToFuture: () -> Unit,
    resetHighlightSelectionTooltipFlag: () -> Unit,
    onGoalSettingClick: () -> Unit,
    isRedBadgeVisible: Boolean,
) {
    val isFreshPeriodDisplayed = state.isFreshPeriodDisplayed
    val period = state.period
    val usageTimeGoal = state.usageTimeGoal
    val chartState = state.chartUIStateModel
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.screen_horizontal_padding),
                    end = dimensionResource(id = R.dimen.screen_horizontal_padding),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UsageTimeHistoryNavigationBlock(
                period = period,
                timestamp = state.startDateTimestamp,
                onPrevious = onMoveToPast,
                isFreshPeriodDisplayed = isFreshPeriodDisplayed,
                onNext = onMoveToFuture,
            )
            // The chart shimmers while chartUIStateModel is UsageTimeBreakdownState.Loading. Its
            // height is fixed at 260 dp, so loading and loaded states take the same space.
            BarChartView(
                period,
                is24HourFormat,
                usageTimeGoal,
                chartState.usageTimeBreakdownChart,
                showHighlightSelectionTooltip,
                resetHighlightSelectionTooltipFlag,
                Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .height(260.dp)
                    .shimmer(chartState is UsageTimeBreakdownState.Loading)
                    .padding(bottom = dimensionResource(id = R.dimen.screen_horizontal_padding)),
            )
            // A plain spacer replaces the per-device block in exactly one case: the health feature
            // is off, the latest period is shown and the period is DAY. For example, WEEK with the
            // feature off still shows the block.
            if (!state.healthFeatureEnabled && isFreshPeriodDisplayed && period == HealthTimePeriod.DAY) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.screen_horizontal_padding)))
            } else {
                UsageTimePerDeviceStatisticsBlock(
                    title = stringResource(id = usageTimeTitleResId),
                    state = state.currentUsageTimeUIStateModel,
                )
            }
            // The goal section is shown on every page whatever the loading state, with the red
            // badge driven by isUsageTimeGoalsRedBadgeVisible.
            GoalSection(
                usageTimeGoal = usageTimeGoal,
                onGoalSettingClick = onGoalSettingClick,
                isRedBadgeVisible = isRedBadgeVisible,
            )
        }
    }
}

/**
 * Draws a faint divider (black at 8 percent alpha) and then GoalSectionContent. It passes true as
 * the third argument and a redBadge modifier driven by isRedBadgeVisible.
 */
@Composable
fun GoalSection(
    usageTimeGoal: UsageTimeGoal,
    onGoalSettingClick: () -> Unit,
    isRedBadgeVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black.copy(alpha = 0.08f),
        )
        GoalSectionContent(usageTimeGoal, onGoalSettingClick, true, Modifier.redBadge(isRedBadgeVisible))
    }
}

@Composable
private fun HealthDetailsTopAppBar(
    title: String,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are positional: the back icon is followed by onBackClick and the info icon by
    // onInfoClick. On this screen onInfoClick is the view model's onUsageTimeInfoClick.
    BaseAppBar(
        title,
        painterResource(id = R.drawable.ic_back),
        onBackClick,
        painterResource(id = R.drawable.ic_info),
        onInfoClick,
        Color.Black,
        MaterialTheme.typography.body1,
        false,
        modifier,
        backgroundColor = MaterialTheme.colors.onBackground,
    )
}

/**
 * doNotShowAgain lives only inside this popup. The view model learns its value only when Close or
 * Open settings is tapped, and rememberSaveableMutableStateOf holds it meanwhile.
 */
@Composable
private fun HealthTrackingDisabledPopup(
    onOpenSettingsClick: (Boolean) -> Unit,
    onCloseClick: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var doNotShowAgain by rememberSaveableMutableStateOf(false)
    baseDialog(true, onDismiss) {
        Column(modifier = modifier.height(IntrinsicSize.Min)) {
            // The body, buttons included, scrolls vertically as one unit inside the dialog, with
            // fixed 70 dp top and 30 dp bottom padding.
            Column(
                modifier = modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimensionResource(id = R.dimen.screen_horizontal_padding),
                        top = 70.dp,
                        end = dimensionResource(id = R.dimen.screen_horizontal_padding),
                        bottom = 30.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_health_tracking_disabled),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(id = R.string.health_tracking_disabled_title),
                    modifier = Modifier.padding(top = 28.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                )
                Text(
                    text = stringResource(id = R.string.health_tracking_disabled_message),
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
                Row(
                    modifier = Modifier.padding(top = 23.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Checking the box only updates local state; nothing is stored until one of
                    // the two buttons is pressed.
                    MyCheckbox(doNotShowAgain) { checked ->
                        doNotShowAgain = checked
                    }
                    Text(
                        stringResource(id = R.string.health_tracking_disabled_do_not_show_again),
                        Modifier.padding(start = 11.dp),
                        style = MaterialTheme.typography.body2.copy(color = AppColors.Muted),
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 30.dp, bottom = 30.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Close reports the checkbox value and stays on the screen. Open settings
                    // reports it too, and the caller then navigates to the usage-time settings.
                    ButtonSmallPrimaryAlert(
                        stringResource(id = R.string.health_tracking_disabled_close),
                        { onCloseClick(doNotShowAgain) },
                        Modifier.padding(end = 8.dp),
                    )
                    ButtonSmallSecondaryLight(
                        stringResource(id = R.string.health_tracking_disabled_open_settings),
                        { onOpenSettingsClick(doNotShowAgain) },
                    )
                }
            }
        }
    }
}

/**
 * The single onDismiss is passed both as AlertDialog's first argument and as its onDismiss
 * parameter, so whichever of the two AlertDialog invokes, the caller sees the same call.
 */
@Composable
private fun SoundEnvUpdateDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismiss,
        onDismiss = onDismiss,
        resources = AlertDialogResources(
            stringResource(R.string.sound_environment_update_title),
            stringResource(R.string.sound_environment_update_message),
            stringResource(R.string.sound_environment_update_confirm),
            stringResource(R.string.dialog_cancel),
            painterResource(R.drawable.ic_info),
        ),
        cancelable = true,
        dialogType = DialogType.INFO,
        showBadge = false,
    )
}

@Preview
@Composable
private fun SoundEnvUpdateDialogPreview() {
    // Preview of the update dialog with a no-op callback.
    AppTheme {
        SoundEnvUpdateDialog({ })
    }
}

/**
 * Expanded view of the sound environments: a two-by-two grid of calm, noisy, roger and streaming
 * times. With a null soundEnvironment every cell shows the no-data text. The expanded flag here
 * only switches on shimmer in each cell, which the loading and retry branches use.
 */
@Composable
private fun SoundEnvironmentBlock(
    modifier: Modifier = Modifier,
    soundEnvironment: SoundEnvironment? = null,
    expanded: Boolean = false,
) {
    Box(modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(top = 4.dp, bottom = dimensionResource(id = R.dimen.screen_horizontal_padding)),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                SoundEnvironmentItem(
                    R.drawable.ic_sound_environment_calm,
                    soundEnvironment?.calmTime,
                    R.string.sound_environment_calm,
                    Modifier.weight(1f),
                    expanded,
                )
                SoundEnvironmentItem(
                    R.drawable.ic_sound_environment_noisy,
                    soundEnvironment?.noisyTime,
                    R.string.sound_environment_noisy,
                    Modifier.weight(1f),
                    expanded,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(top = 4.dp, bottom = dimensionResource(id = R.dimen.screen_horizontal_padding)),
            ) {
                SoundEnvironmentItem(
                    R.drawable.ic_sound_environment_roger,
                    soundEnvironment?.rogerTime,
                    R.string.sound_environment_roger,
                    Modifier.weight(1f),
                    expanded,
                )
                SoundEnvironmentItem(
                    R.drawable.ic_sound_environment_streaming,
                    soundEnvironment?.streamingTime,
                    R.string.sound_environment_streaming,
                    Modifier.weight(1f),
                    expanded,
                )
            }
        }
        // When isFaded is true, a layer of white at 60 percent alpha covers the whole grid.
        // fillMaxSize matches the grid because the outer Box height is IntrinsicSize.Min, taken
        // from the grid itself.
        if (soundEnvironment?.isFaded == true) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.6f)),
            )
        }
    }
}

/**
 * Collapsible sound-environment card. Collapsed, it shows a stacked bar line; expanded, it shows
 * the detailed grid. Both the card and the arrow call onExpandedChange with !expanded, so the
 * parent owns the expanded value.
 */
@Composable
private fun SoundEnvironmentExpandableContent(
    title: String,
    expanded: Boolean,
    state: SoundEnvironmentUIState,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The arrow rotates from 0 to 180 degrees as the card expands and back when it collapses,
    // using the default animation spec.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "rotationStateSoundEnvironmentBlockExpanded",
    )
    Card(modifier, elevation = 2.dp) {
        // animateContentSize with a 300 ms linear tween smooths the height change when the content
        // switches between the bar line and the grid. The card click uses no indication, so it
        // shows no ripple.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .animateContentSize(tween(durationMillis = 300, easing = LinearEasing))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onExpandedChange(!expanded) },
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.screen_horizontal_padding)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.redBadge(enabled)) {
                    Text(text = title)
                }
                // The arrow has its own clickable. A tap on it is consumed by the arrow, so
                // onExpandedChange runs once rather than also through the card.
                Image(
                    painter = painterResource(id = R.drawable.ic_expand_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .rotate(rotation)
                        .clickable { onExpandedChange(!expanded) },
                )
            }
            // Collapsed branches: LoadingState draws a shimmering line with no data, RetryState
            // draws the last data under shimmer, and UnsupportedState draws nothing, leaving only
            // the header row.
            if (!expanded) {
                val chartModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding))
                    .padding(bottom = dimensionResource(id = R.dimen.screen_horizontal_padding))
                when (state) {
                    is SoundEnvironmentUIState.DataState -> AnimatedStackedBarChartLine(
                        state.soundEnvironment.toStackedBarChartModel(),
                        chartModifier,
                    )

                    is SoundEnvironmentUIState.LoadingState -> AnimatedStackedBarChartLine(
                        null,
                        chartModifier.shimmer(),
                    )

                    is SoundEnvironmentUIState.RetryState -> AnimatedStackedBarChartLine(
                        state.soundEnvironment.toStackedBarChartModel(),
                        chartModifier.shimmer(),
                    )

                    SoundEnvironmentUIState.UnsupportedState -> Unit
                }
            }
            // Expanded branches mirror the collapsed ones. LoadingState passes a null environment,
            // so every cell reads as no data while shimmering. DataState keeps expanded at its
            // default false, so real data never shimmers.
            if (expanded) {
                when (state) {
                    is SoundEnvironmentUIState.DataState -> SoundEnvironmentBlock(
                        soundEnvironment = state.soundEnvironment,
                    )

                    is SoundEnvironmentUIState.LoadingState -> SoundEnvironmentBlock(expanded = true)

                    is SoundEnvironmentUIState.RetryState -> SoundEnvironmentBlock(
                        soundEnvironment = state.soundEnvironment,
                        expanded = true,
                    )

                    SoundEnvironmentUIState.UnsupportedState -> Unit
                }
            }
        }
    }
}

/**
 * expanded is passed straight to shimmer, so true means this cell shimmers. A null counts value
 * falls back to the usage_time_no_data string.
 */
@Composable
private fun SoundEnvironmentItem(
    @DrawableRes icon: Int,
    counts: TimeUiModel?,
    @StringRes label: Int,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
) {
    Column(
        modifier = modifier.shimmer(expanded),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null)
        Text(
            text = counts?.let {
                // Hours and minutes are filled into usage_time_hours_minutes_format in that order.
                // For example, hours 2 and minutes 5 become the first and second arguments of the
                // format, resolved in the default locale.
                String.format(
                    stringResource(id = R.string.usage_time_hours_minutes_format),
                    it.hours,
                    it.minutes,
                )
            } ?: stringResource(id = R.string.usage_time_no_data),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Text(
            text = stringResource(id = label),
            modifier = Modifier.padding(top = 2.dp),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(fontSize = 14.sp),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabViewPagerContainer(
    tabs: List<TabRowViewItem>,
    scope: CoroutineScope,
    onTabSelected: (HealthTimePeriod) -> Unit,
) {
    // The page count is read through a lambda from tabs.size, so a change in the number of tabs is
    // picked up. currentPage is the single source of the selected index for both the row and the
    // indicator.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding))
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(50)),
        backgroundColor = AppColors.Background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .fillMaxSize()
                    .clip(RoundedCornerShape(50)),
                color = AppColors.Highlight,
            )
        },
    ) {
        // Each tab's text colour starts at white and re-animates whenever currentPage changes: the
        // selected tab goes to white and the others to black. Unselected tabs therefore fade from
        // white to black when first shown.
        tabs.forEachIndexed { index, tabRowViewItem ->
            val selected = pagerState.currentPage == index
            val textColor = remember { Animatable(Color.White) }
            LaunchedEffect(pagerState.currentPage) {
                textColor.animateTo(if (selected) Color.White else Color.Black)
            }
            // A click first tells the view model the new period, then animates the pager. Because
            // onTabSelected is not suspending, the view model is notified before currentPage moves
            // to the new index.
            Tab(
                selected = selected,
                onClick = {
                    scope.launch {
                        onTabSelected(tabRowViewItem.item)
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.zIndex(2f),
                text = {
                    Text(
                        text = stringResource(id = tabRowViewItem.item.titleResId),
                        color = textColor.value,
                    )
                },
                selectedContentColor = AppColors.Background,
            )
        }
    }

    // Swiping is disabled, so page changes come only from tab clicks. The content lambda ignores
    // its page index and always renders tabs[pagerState.currentPage].
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = false,
    ) {
        // Paging is driven by the tabs only, so the selected tab's screen is shown.
        tabs[pagerState.currentPage].screen()
    }
}

/**
 * A row with previous and next arrows around a period label. The label is filled only for DAY (the
 * locale's FULL date style) and MONTH (month name, a comma, then the four-digit year). WEEK, YEAR
 * or a null timestamp give an empty label.
 */
@Composable
private fun UsageTimeHistoryNavigationBlock(
    period: HealthTimePeriod,
    timestamp: Long?,
    onPrevious: () -> Unit,
    isFreshPeriodDisplayed: Boolean,
    onNext: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 43.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_previous),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 26.dp, end = dimensionResource(id = R.dimen.screen_horizontal_padding))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onPrevious,
                ),
        )
        val text = when (period) {
            HealthTimePeriod.DAY -> timestamp?.let { formatDate(it, DateFormat.FULL) } ?: ""
            HealthTimePeriod.MONTH -> timestamp?.let { formatDateWithPattern(it, "MMMM, yyyy") } ?: ""
            else -> ""
        }
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.body2.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 18.sp,
            ),
        )
        // Only the alpha changes, so the arrow keeps its space and the centred label does not
        // shift between periods.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = dimensionResource(id = R.dimen.screen_horizontal_padding), end = 26.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onNext,
                ),
            // The forward arrow is hidden while the latest period is displayed.
            alpha = if (!isFreshPeriodDisplayed) 1f else 0f,
        )
    }
}

/**
 * Shows a divider, a teal title and the per-device content for each DeviceTimeState. Loading
 * passes only which sides are available and no times. Retry passes the last known times but also
 * sets isLoading, so earlier values are drawn in the loading style.
 */
@Composable
private fun UsageTimePerDeviceStatisticsBlock(
    title: String,
    state: DeviceTimeState,
) {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 19.dp),
        color = Color.Black.copy(alpha = 0.08f),
    )
    Text(
        text = title,
        modifier = Modifier.padding(top = 16.dp),
        style = MaterialTheme.typography.body2
            .copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)
            .copy(color = AppColors.Teal),
    )
    val contentModifier = Modifier
        .padding(top = 12.dp, bottom = 16.dp)
        .background(Color.White)
    when (state) {
        is DeviceTimeState.Data -> usageTimeStatisticContent(
            contentModifier,
            leftDeviceUsage = state.leftDeviceTime,
            rightDeviceUsage = state.rightDeviceTime,
        )

        is DeviceTimeState.Loading -> usageTimeStatisticContent(
            contentModifier,
            state.isLeftDeviceAvailable,
            state.isRightDeviceAvailable,
            isLoading = true,
        )

        is DeviceTimeState.Retry -> usageTimeStatisticContent(
            contentModifier,
            leftDeviceUsage = state.leftDeviceTime,
            rightDeviceUsage = state.rightDeviceTime,
            isLoading = true,
        )
    }
}

/**
 * In 24-hour mode, formats "HH:mm" in the default zone. In 12-hour mode, the text is built from
 * the local hour and minute. Traces: hour 0, minute 5 gives "12:05 AM"; hour 9, minute 30 gives
 * "9:30 AM"; hour 12, minute 0 gives "12:00 PM"; hour 15, minute 7 gives "3:07 PM". The AM and PM
 * suffixes are fixed text, whatever the locale.
 */
private fun formatTime(timestamp: Long, is24HourFormat: Boolean): String {
    return if (is24HourFormat) {
        val format: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getDefault()
        format.format(Date(timestamp))
    } else {
        val (hour, minute) = getHourAndMinute(timestamp)
        when {
            hour == 0 -> String.format("12:%02d AM", minute)
            hour < 12 -> String.format("%d:%02d AM", hour, minute)
            hour == 12 -> String.format("12:%02d PM", minute)
            else -> String.format("%d:%02d PM", hour - 12, minute)
        }
    }
}

/**
 * style is a java.text.DateFormat constant such as FULL or SHORT. Locale and zone are the device
 * defaults, read again on every call.
 */
private fun formatDate(timestamp: Long, style: Int): String {
    val dateInstance: DateFormat = DateFormat.getDateInstance(style, Locale.getDefault())
    dateInstance.timeZone = TimeZone.getDefault()
    return dateInstance.format(Date(timestamp))
}

/**
 * A new SimpleDateFormat is built for each call. Month names in the pattern come out in the
 * default locale, and the default zone decides the calendar day.
 */
private fun formatDateWithPattern(timestamp: Long, formatString: String): String {
    val format: DateFormat = SimpleDateFormat(formatString, Locale.getDefault())
    format.timeZone = TimeZone.getDefault()
    return format.format(Date(timestamp))
}

/**
 * Public helper giving the locale's SHORT date style, typically a numeric day, month and year in
 * the order that locale uses.
 */
fun formatDateShort(timestamp: Long): String = formatDate(timestamp, DateFormat.SHORT)

/**
 * kotlinx-datetime with the current system zone gives an hour from 0 to 23, which is the range the
 * 12-hour branches of formatTime expect.
 */
private fun getHourAndMinute(timestamp: Long): Pair<Int, Int> {
    val localDateTime = Instant.fromEpochMilliseconds(timestamp)
        .toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault())
    return Pair(localDateTime.hour, localDateTime.minute)
}

/**
 * Tab label for each period. The when has no else branch, so a new HealthTimePeriod value fails to
 * compile until it is mapped here.
 */
private val HealthTimePeriod.titleResId: Int
    get() = when (this) {
        HealthTimePeriod.DAY -> R.string.health_time_period_day
        HealthTimePeriod.MONTH -> R.string.health_time_period_month
        HealthTimePeriod.WEEK -> R.string.health_time_period_week
        HealthTimePeriod.YEAR -> R.string.health_time_period_year
    }
