/*
 * Builds the help screen's view model from the activity's dependencies, which are read only when
 * an owner first creates it.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.ui.screens.help.HelpViewModel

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
