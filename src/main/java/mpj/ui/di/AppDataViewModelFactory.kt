package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import appdata.AppDataViewModel
import dependencies.AppDependencies
import nh.c_2

// The factory of the app data view model (moved here from ViewModelFactories.kt as it stood).

fun AppDataViewModel.Companion.provideOneDependencyFactory(context: Context) = viewModelFactory {
    addInitializer(AppDataViewModel::class) {
        val appDeps = c_2.a(context, AppDependencies::class.java)
        AppDataViewModel(
            appDataProvider = appDeps.getAppDataProvider()
        )
    }
}
