/*
 * Builds view model factories for the program details and my programs screens. Each takes the
 * health SDK and analytics logger from the activity's dependencies.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.ui.screens.lanremex.ProgramDetailsViewModel
import mpj.ui.screens.programs.MyProgramsViewModel

/**
 * The initializer captures programId, so each factory builds view models for that one device
 * program only.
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
