/*
 * Builds the goal setting and health details view models with viewModelFactory. Each initializer
 * runs only when an owner first asks for its class, and it reads the activity's dependencies at
 * that moment through appDependencies. Later requests from the same owner under the same key get
 * back the stored instance, and the initializer does not run again.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.screens.health.GoalSettingViewModel
import app.ui.screens.health.HealthDetailsViewModel

fun GoalSettingViewModel.Companion.provideGoalSettingFactory(context: Context) = viewModelFactory {
    addInitializer(GoalSettingViewModel::class) {
        // This is resolved inside the initializer, so the context must still lead to an activity
        // when the view model is first created.
        val appDeps = context.appDependencies()
        GoalSettingViewModel(
            sdk = appDeps.getHealthSdk(),
            prefs = appDeps.getPreferences(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}

fun HealthDetailsViewModel.Companion.provideHealthDetailsFactory(context: Context) = viewModelFactory {
    addInitializer(HealthDetailsViewModel::class) {
        val appDeps = context.appDependencies()
        // All ten collaborators come from the same dependencies entry point; the sync, latest sync
        // date and the two statistics use cases arrive as separate objects.
        HealthDetailsViewModel(
            sdk = appDeps.getHealthSdk(),
            syncHealthData = appDeps.getSyncHealthData(),
            getLatestDataSyncDate = appDeps.getLatestDataSyncDate(),
            getUsageTimeBreakdown = appDeps.getUsageTimeBreakdown(),
            dateTimeUtil = appDeps.getDateTimeUtil(),
            prefs = appDeps.getPreferences(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            badgeRepository = appDeps.getBadgeStore(),
            getTotalHealthStatistics = appDeps.getHealthStatisticsTotal(),
            getAverageHealthStatistics = appDeps.getHealthStatisticsAverage()
        )
    }
}
