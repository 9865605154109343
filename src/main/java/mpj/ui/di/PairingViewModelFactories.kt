/*
 * Builds the discovery and pairing devices view models. Each initializer runs only when its owner
 * first requests that class, and it gets its dependencies at that moment through
 * appDependencies(context). A retained instance keeps the objects it was built with.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.ui.screens.discovery.DiscoveryViewModel
import mpj.ui.screens.pairing.PairingDevicesViewModel

// The factories of the pairing view models (moved here from ViewModelFactories.kt, unchanged but for the dependencies they read).

fun DiscoveryViewModel.Companion.provideDiscoveryFactory(context: Context) = viewModelFactory {
    addInitializer(DiscoveryViewModel::class) {
        val appDeps = appDependencies(context)
        DiscoveryViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger(),
            logger = appDeps.getLogger()
        )
    }
}

fun PairingDevicesViewModel.Companion.providePairingDevicesFactory(context: Context) = viewModelFactory {
    addInitializer(PairingDevicesViewModel::class) {
        val appDeps = appDependencies(context)
        // Besides the SDK, logger and analytics, this one takes preferences and the Bluetooth
        // controller, which the discovery view model is not given.
        PairingDevicesViewModel(
            sdk = appDeps.getHealthSdk(),
            prefs = appDeps.getPreferences(),
            bluetoothRepository = appDeps.getBluetoothController(),
            analytics = appDeps.getAnalyticsLogger(),
            logger = appDeps.getLogger()
        )
    }
}
