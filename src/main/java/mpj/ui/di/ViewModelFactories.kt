package mpj.ui.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import appdata.AppDataViewModel
import createpin.CreateEditPinViewModel
import dependencies.AppDependencies
import mpj.domain.customization.ImageSize
import mpj.ui.model.PinScreenType
import mpj.ui.screens.customize.CustomizeViewModel
import mpj.ui.screens.discovery.DiscoveryViewModel
import app.ui.screens.health.GoalSettingViewModel
import app.ui.screens.health.HealthDetailsViewModel
import mpj.ui.screens.help.HelpViewModel
import app.ui.screens.legalinfo.LegalInfoViewModel
import mpj.ui.screens.lanremex.ConfigurationViewModel
import mpj.ui.screens.lanremex.ProgramDetailsViewModel
import mpj.ui.screens.lanremex.createAutoOnViewModel
import mpj.ui.screens.lanremex.createHfpWideBandViewModel
import mpj.ui.screens.pairing.PairingDevicesViewModel
import mpj.ui.screens.profile.ProfileViewModel
import mpj.ui.screens.programs.MyProgramsViewModel
import mpj.ui.screens.whatisnew.WhatIsNewViewModel
import nh.c_2
import app.parentalcontrol.ParentalControlViewModel
import pinbackup.PinBackupQuestionViewModel
import safetyinfo.SafetyInformationViewModel

/**
 * Builds a factory whose view model is created from the app's dependencies.
 */
inline fun <reified VM : ViewModel> createViewModelFactory(
    context: Context,
    crossinline provider: (AppDependencies) -> VM
) = viewModelFactory {
    // The factory holds a single initializer for VM's class. Asking it for any other class fails
    // with IllegalArgumentException.
    addInitializer(VM::class) {
        // The lookup runs each time a new instance is created, not when the factory is built. An
        // instance retained across configuration changes never repeats it.
        val appDeps = c_2.a(context, AppDependencies::class.java)
        // provider is called inside the initializer lambda, which is why it must be crossinline: a
        // non-local return from it could not leave that lambda.
        provider(appDeps)
    }
}

/**
 * One of two factories that build ConfigurationViewModel. See provideHfpWideBandFactory for how
 * both share one default store key.
 */
fun ConfigurationViewModel.Companion.provideAutoOnFactory(context: Context) = viewModelFactory {
    addInitializer(ConfigurationViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        createAutoOnViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}

fun CustomizeViewModel.Companion.provideCustomizeFactory(context: Context) = viewModelFactory {
    addInitializer(CustomizeViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        // imageSize is taken from densityDpi only when the view model is first created. A retained
        // instance keeps that value after a density or configuration change.
        CustomizeViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            resourceProvider = appDeps.getResourceProvider(),
            appDataProvider = appDeps.getAppDataProvider(),
            fakeDataGeneratorProvider = appDeps.getFakeDataGenerator(),
            logger = appDeps.getLogger(),
            userPreferencesProvider = appDeps.getUserPreferencesProvider(),
            imageSize = ImageSize.getImageSize(context.resources.displayMetrics.densityDpi)
        )
    }
}

fun DiscoveryViewModel.Companion.provideDiscoveryFactory(context: Context) = viewModelFactory {
    addInitializer(DiscoveryViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        DiscoveryViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            logger = appDeps.getLogger()
        )
    }
}

fun GoalSettingViewModel.Companion.provideGoalSettingFactory(context: Context) = viewModelFactory {
    addInitializer(GoalSettingViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        GoalSettingViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            appDataProvider = appDeps.getAppDataProvider(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}

fun HealthDetailsViewModel.Companion.provideHealthDetailsFactory(context: Context) = viewModelFactory {
    addInitializer(HealthDetailsViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        HealthDetailsViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            userSessionController = appDeps.getUserSessionController(),
            appFeatureConfigurationProvider = appDeps.getAppFeatureConfigurationProvider(),
            permissionProvider = appDeps.getPermissionProvider(),
            regulationsProvider = appDeps.getRegulationsProvider(),
            appDataProvider = appDeps.getAppDataProvider(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            appNavigationExtrasHandler = appDeps.getAppNavigationExtrasHandler(),
            thjSdkManualActionsProvider = appDeps.getThjSdkManualActionsProvider(),
            appNotificationController = appDeps.getAppNotificationController()
        )
    }
}

fun HelpViewModel.Companion.provideHelpFactory(context: Context) = viewModelFactory {
    addInitializer(HelpViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        HelpViewModel(
            mpjSdkProvider = appDeps.getThjSdk(),
            appDataProvider = appDeps.getAppDataProvider(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            appNavigationExtrasHandler = appDeps.getAppNavigationExtrasHandler()
        )
    }
}

fun LegalInfoViewModel.Companion.provideLegalInfoFactory(context: Context) = viewModelFactory {
    addInitializer(LegalInfoViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        LegalInfoViewModel(
            mpjSdkProvider = appDeps.getThjSdk(),
            appDataProvider = appDeps.getAppDataProvider(),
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
        val appDeps = c_2.a(context, AppDependencies::class.java)
        ProgramDetailsViewModel(
            mpjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            deviceProgramId = programId
        )
    }
}
fun PairingDevicesViewModel.Companion.providePairingDevicesFactory(context: Context) = viewModelFactory {
    addInitializer(PairingDevicesViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        PairingDevicesViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            appDataProvider = appDeps.getAppDataProvider(),
            bluetoothHandler = appDeps.getBluetoothUseCases(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            logger = appDeps.getLogger()
        )
    }
}

fun ProfileViewModel.Companion.provideProfileFactory(context: Context) = viewModelFactory {
    addInitializer(ProfileViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        ProfileViewModel(
            analyticsLogger = appDeps.getAnalyticsLogger(),
            appDataProvider = appDeps.getAppDataProvider(),
            appSecurityUtils = appDeps.getAppSecurityUtils(),
            systemActionsProvider = appDeps.getSystemActionsProvider(),
            appNavigationExtrasHandler = appDeps.getAppNavigationExtrasHandler()
        )
    }
}

fun MyProgramsViewModel.Companion.provideMyProgramsFactory(context: Context) = viewModelFactory {
    addInitializer(MyProgramsViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        MyProgramsViewModel(
            mpjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}

fun WhatIsNewViewModel.Companion.provideWhatIsNewFactory(context: Context) = viewModelFactory {
    addInitializer(WhatIsNewViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        WhatIsNewViewModel(
            appDataProvider = appDeps.getAppDataProvider(),
            mpjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            appNavigationExtrasHandler = appDeps.getAppNavigationExtrasHandler()
        )
    }
}

/**
 * pinScreenType follows the same capture rule as programId. It is fixed in the first instance
 * created for this owner and key, and later values are ignored while that instance lives.
 */
fun CreateEditPinViewModel.Companion.providePinScreenFactory(context: Context,
                                                             pinScreenType: PinScreenType) = viewModelFactory {
    addInitializer(CreateEditPinViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        CreateEditPinViewModel(
            appDataProvider = appDeps.getAppDataProvider(),
            pinScreenType = pinScreenType
        )
    }
}

fun AppDataViewModel.Companion.provideOneDependencyFactory(context: Context) = viewModelFactory {
    addInitializer(AppDataViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        AppDataViewModel(
            appDataProvider = appDeps.getAppDataProvider()
        )
    }
}

fun ParentalControlViewModel.Companion.provideTwoDependencyFactory(context: Context) = viewModelFactory {
    addInitializer(ParentalControlViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        ParentalControlViewModel(
            analyticsLogger = appDeps.getAnalyticsLogger(),
            appDataProvider = appDeps.getAppDataProvider()
        )
    }
}

fun PinBackupQuestionViewModel.Companion.provideSingleDependencyFactory(context: Context) = viewModelFactory {
    addInitializer(PinBackupQuestionViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        PinBackupQuestionViewModel(
            appDataProvider = appDeps.getAppDataProvider()
        )
    }
}

fun SafetyInformationViewModel.Companion.provideDualServiceFactory(context: Context) = viewModelFactory {
    addInitializer(SafetyInformationViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        SafetyInformationViewModel(
            appDataProvider = appDeps.getAppDataProvider(),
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
        val appDeps = c_2.a(context, AppDependencies::class.java)
        createHfpWideBandViewModel(
            thjSdkProvider = appDeps.getThjSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger()
        )
    }
}
