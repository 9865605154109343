package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import battery.BatteryRepository
import dagger.hilt.EntryPoints
import dependencies.AppDependencies
import mpj.ui.screens.zaltaro.ZaltaRoCallViewModel
import phonecall.PhoneCallStateRepository

/**
 * Builds the remote support call's view model from the activity's dependencies. The phone's battery
 * and call state are followed by repositories of this view model's own, which it starts and stops.
 */
fun ZaltaRoCallViewModel.Companion.provideZaltaRoCallFactory(context: Context) = viewModelFactory {
    addInitializer(ZaltaRoCallViewModel::class) {
        val appDeps = EntryPoints.get(context, AppDependencies::class.java)
        ZaltaRoCallViewModel(
            batteryLevelRepository = BatteryRepository(context.applicationContext),
            phoneCallStateRepository = PhoneCallStateRepository(context.applicationContext),
            analytics = appDeps.getAnalyticsLogger(),
            networkRepository = appDeps.getConnectionStatus(),
            sdk = appDeps.getHealthSdk(),
            notificationsRepository = appDeps.getNotificationsRepository(),
            readAndTransferRid = appDeps.getReadAndTransferRid(),
            getConnectionInfo = appDeps.getPlatformInfo(),
            prefs = appDeps.getPreferences(),
            logger = appDeps.getLogger()
        )
    }
}
