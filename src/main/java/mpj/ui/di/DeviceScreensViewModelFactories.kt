package mpj.ui.di

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.screens.health.GoalSettingViewModel
import app.ui.screens.health.HealthDetailsViewModel
import app.ui.screens.legalinfo.LegalInfoViewModel
import dagger.hilt.android.EntryPointAccessors
import dependencies.AppDependencies
import mpj.domain.customization.ImageSize
import mpj.ui.screens.customize.CustomizeViewModel
import mpj.ui.screens.help.HelpViewModel
import mpj.ui.screens.lanremex.ConfigurationViewModel
import mpj.ui.screens.lanremex.ProgramDetailsViewModel
import mpj.ui.screens.lanremex.createAutoOnViewModel
import mpj.ui.screens.lanremex.createHfpWideBandViewModel
import mpj.ui.screens.programs.MyProgramsViewModel

// The factories of the hearing-aids, health, help and legal view models (moved here from
// ViewModelFactories.kt, unchanged but for the dependencies they read).

/**
 * The activity's dependencies: the screens' context is the activity (or wraps it), whose component
 * implements [AppDependencies].
 */
private fun Context.appDependencies(): AppDependencies {
    var context = this
    while (context !is Activity) context = (context as ContextWrapper).baseContext
    return EntryPointAccessors.fromActivity(context, AppDependencies::class.java)
}

/**
 * One of two factories that build ConfigurationViewModel. See provideHfpWideBandFactory for how
 * both share one default store key.
 */
fun ConfigurationViewModel.Companion.provideAutoOnFactory(context: Context) = viewModelFactory {
    addInitializer(ConfigurationViewModel::class) {
        val appDeps = context.appDependencies()
        createAutoOnViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger()
        )
    }
}

internal fun CustomizeViewModel.Companion.provideCustomizeFactory(context: Context) = viewModelFactory {
    addInitializer(CustomizeViewModel::class) {
        val appDeps = context.appDependencies()
        // imageSize is taken from densityDpi only when the view model is first created. A retained
        // instance keeps that value after a density or configuration change.
        CustomizeViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger(),
            networkRepository = appDeps.getConnectionStatus(),
            prefs = appDeps.getPreferences(),
            getDeviceImages = appDeps.getDeviceImages(),
            logger = appDeps.getLogger(),
            imageCacheRepository = appDeps.getImageCacheRepository(),
            imageSize = ImageSize.fromDpi(context.resources.displayMetrics.densityDpi)
        )
    }
}

fun GoalSettingViewModel.Companion.provideGoalSettingFactory(context: Context) = viewModelFactory {
    addInitializer(GoalSettingViewModel::class) {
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

fun HelpViewModel.Companion.provideHelpFactory(context: Context) = viewModelFactory {
    addInitializer(HelpViewModel::class) {
        val appDeps = context.appDependencies()
        HelpViewModel(
            sdk = appDeps.getHealthSdk(),
            prefs = appDeps.getPreferences(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            badgeRepository = appDeps.getBadgeStore()
        )
    }
}

fun LegalInfoViewModel.Companion.provideLegalInfoFactory(context: Context) = viewModelFactory {
    addInitializer(LegalInfoViewModel::class) {
        val appDeps = context.appDependencies()
        LegalInfoViewModel(
            sdk = appDeps.getHealthSdk(),
            prefs = appDeps.getPreferences(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}

/**
 * programId is captured once by the initializer. The view model outlives configuration changes, so
 * a later call with a different programId for the same owner and default key returns the retained
 * instance, which still holds the first id.
 */
fun ProgramDetailsViewModel.Companion.provideProgramDetailsFactory(
    context: Context,
    programId: Int
) = viewModelFactory {
    addInitializer(ProgramDetailsViewModel::class) {
        val appDeps = context.appDependencies()
        ProgramDetailsViewModel(
            sdk = appDeps.getHealthSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            deviceProgramId = programId
        )
    }
}

fun MyProgramsViewModel.Companion.provideMyProgramsFactory(context: Context) = viewModelFactory {
    addInitializer(MyProgramsViewModel::class) {
        val appDeps = context.appDependencies()
        MyProgramsViewModel(
            sdk = appDeps.getHealthSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}

/**
 * Registers the same class as provideAutoOnFactory. Unless a key is passed, ViewModelProvider
 * stores instances by class name, so within one owner whichever of these two factories runs first
 * decides the instance, and the other one is never called.
 */
fun ConfigurationViewModel.Companion.provideHfpWideBandFactory(context: Context) = viewModelFactory {
    addInitializer(ConfigurationViewModel::class) {
        val appDeps = context.appDependencies()
        createHfpWideBandViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger()
        )
    }
}
