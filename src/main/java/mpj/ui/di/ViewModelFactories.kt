package mpj.ui.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import appdata.AppDataViewModel
import createpin.CreateEditPinViewModel
import dependencies.AppDependencies
import mpj.ui.model.PinScreenType
import mpj.ui.screens.discovery.DiscoveryViewModel
import mpj.ui.screens.pairing.PairingDevicesViewModel
import mpj.ui.screens.profile.ProfileViewModel
import mpj.ui.screens.zaltaro.ZaltaRoCallViewModel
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

fun ZaltaRoCallViewModel.Companion.provideZaltaRoCallFactory(context: Context) = viewModelFactory {
    addInitializer(ZaltaRoCallViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        ZaltaRoCallViewModel(
            zaltaRoFeatureProvider = appDeps.getZaltaRoFeatureProvider(),
            webRTCParametersProvider = appDeps.getWebRTCParametersProvider(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            resourceProvider = appDeps.getResourceProvider(),
            mpjSdkProvider = appDeps.getThjSdk(),
            encodingDecodingUtils = appDeps.getEncodingDecodingUtils(),
            sdpErrorProcessor = appDeps.getSdpErrorProcessor(),
            zaltaRoSessionProvider = appDeps.getZaltaRoSessionProvider(),
            appDataProvider = appDeps.getAppDataProvider(),
            logger = appDeps.getLogger()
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
