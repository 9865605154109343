/*
 * Builds view model factories for the auto-on and HFP wide band settings screens. Both pass the
 * health SDK and analytics logger from the activity's dependencies to a screen-specific
 * constructor function. The context must be the activity or wrap it.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.ui.screens.lanremex.ConfigurationViewModel
import mpj.ui.screens.lanremex.createAutoOnViewModel
import mpj.ui.screens.lanremex.createHfpWideBandViewModel

fun ConfigurationViewModel.Companion.provideAutoOnFactory(context: Context) = viewModelFactory {
    addInitializer(ConfigurationViewModel::class) {
        // Looked up inside the initializer, so it runs only when the view model is created, not
        // when the factory is built.
        val appDeps = context.appDependencies()
        createAutoOnViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger()
        )
    }
}

fun ConfigurationViewModel.Companion.provideHfpWideBandFactory(context: Context) = viewModelFactory {
    addInitializer(ConfigurationViewModel::class) {
        val appDeps = context.appDependencies()
        createHfpWideBandViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger()
        )
    }
}
