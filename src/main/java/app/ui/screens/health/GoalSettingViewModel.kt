/*
 * Keeps the goal-setting screen state in one MutableStateFlow and exposes it read-only as uiState.
 * The state starts with every UsageTimeGoal entry and the goal stored in prefs. After onInit, a
 * stream from the health gateway keeps isHealthSupported up to date. User actions log an analytics
 * event and then change the state; a goal change is also saved to prefs.
 */
package app.ui.screens.health

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logUtGoalChanged
import analytics.logUtGoalSettingInfo
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mpj.domain.model.UsageTimeGoal
import mpj.msdkx.api.health.hasUsageTimeRecordsMetric
import mpj.observablex.asFlow
import preferences.Preferences
import sdk.HealthSdk

class GoalSettingViewModel(
    private val sdk: HealthSdk,
    private val prefs: Preferences,
    private val analyticsLogger: AnalyticsLogger,
) : BaseViewModel<GoalSettingScreenState>() {
    
    /**
     * The goal is read from prefs once, when the view model is built; after that only
     * updateUsageTimeGoal changes selectedGoal.
     */
    private val mutableState = MutableStateFlow(
        GoalSettingScreenState(
            goalList = UsageTimeGoal.entries.toList(),
            selectedGoal = prefs.usageTimeGoal,
        )
    )
    
    override val uiState = mutableState.asStateFlow()
    
    override fun onInit() {
        // Each records-metrics emission becomes true or false, depending on whether it has the
        // usage-time records metric. The collection is started through the base class's launchIn.
        sdk.healthGateway.observeRecordsMetrics()
            .asFlow()
            .map { it.hasUsageTimeRecordsMetric() }
            .onEach { isHealthSupported ->
                mutableState.update { state ->
                    state.copy(isHealthSupported = isHealthSupported)
                }
            }
            .launchIn()
    }
    
    /**
     * Saves the goal to prefs before updating the state, so a screen recreated later starts from
     * this goal.
     */
    fun updateUsageTimeGoal(usageTimeGoal: UsageTimeGoal) {
        analyticsLogger.logUtGoalChanged(goalValue = usageTimeGoal)
        prefs.usageTimeGoal = usageTimeGoal
        mutableState.update { state ->
            state.copy(selectedGoal = usageTimeGoal)
        }
    }
    
    fun showHelp() {
        analyticsLogger.logUtGoalSettingInfo()
        mutableState.update { state ->
            state.copy(isBottomSheetVisible = true)
        }
    }
    
    /**
     * Only the bottom-sheet flag is cleared.
     */
    fun hideDialogs() {
        mutableState.update { state ->
            state.copy(isBottomSheetVisible = false)
        }
    }
    
    companion object
}
