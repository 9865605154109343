/*
 * Builds the legal info view model from the activity's SDK, preferences and analytics logger,
 * which are read when an owner first requests it.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.screens.legalinfo.LegalInfoViewModel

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
