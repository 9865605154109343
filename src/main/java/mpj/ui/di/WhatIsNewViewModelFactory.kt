package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.ui.screens.whatisnew.WhatIsNewViewModel

// The factory of the what's new view model (moved here from ViewModelFactories.kt, unchanged but for the dependencies they read).

fun WhatIsNewViewModel.Companion.provideWhatIsNewFactory(context: Context) = viewModelFactory {
    addInitializer(WhatIsNewViewModel::class) {
        val appDeps = appDependencies(context)
        WhatIsNewViewModel(
            prefs = appDeps.getPreferences(),
            sdk = appDeps.getHealthSdk(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            badgeRepository = appDeps.getBadgeStore()
        )
    }
}
