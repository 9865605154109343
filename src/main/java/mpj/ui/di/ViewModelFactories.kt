/*
 * Builds view model factories that reach the hosting activity's Hilt entry point through a screen
 * context and feed its preferences and analytics logger into each view model's constructor. Each
 * factory holds on to the context and looks up dependencies only inside its initializer, so by the
 * time a view model is first created the context must lead to an Activity.
 */
package mpj.ui.di

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import createpin.CreateEditPinViewModel
import dagger.hilt.android.EntryPointAccessors
import dependencies.AppDependencies
import forgotpin.ForgotPinViewModel
import mpj.ui.model.PinScreenType
import app.parentalcontrol.ParentalControlViewModel
import pinbackup.PinBackupQuestionViewModel
import safetyinfo.SafetyInformationViewModel

/**
 * The activity's dependencies: the screens' context is the activity (or wraps it), whose component
 * implements [AppDependencies].
 */
@PublishedApi
internal fun appDependencies(screenContext: Context): AppDependencies {
    // Peels ContextWrapper layers until an Activity appears; the context must be an Activity or a
    // chain of wrappers ending in one, otherwise the cast throws ClassCastException.
    var context = screenContext
    while (context !is Activity) context = (context as ContextWrapper).baseContext
    return EntryPointAccessors.fromActivity(context, AppDependencies::class.java)
}

/**
 * Builds a factory whose view model is created from the app's dependencies.
 */
inline fun <reified VM : ViewModel> createViewModelFactory(
    context: Context,
    crossinline provider: (AppDependencies) -> VM
) = viewModelFactory {
    // The lookup runs inside the initializer, so the entry point is read when the provider
    // actually creates VM, not when the factory is built.
    addInitializer(VM::class) {
        val appDeps = appDependencies(context)
        provider(appDeps)
    }
}

/**
 * pinScreenType is captured by the closure, so every view model this factory creates gets the same
 * screen type.
 */
fun CreateEditPinViewModel.Companion.providePinScreenFactory(context: Context,
                                                             pinScreenType: PinScreenType) = viewModelFactory {
    addInitializer(CreateEditPinViewModel::class) {
        val appDeps = appDependencies(context)
        CreateEditPinViewModel(
            prefs = appDeps.getPreferences(),
            pinScreenType = pinScreenType
        )
    }
}

fun ParentalControlViewModel.Companion.provideParentalControlFactory(context: Context) = viewModelFactory {
    addInitializer(ParentalControlViewModel::class) {
        val appDeps = appDependencies(context)
        ParentalControlViewModel(
            analytics = appDeps.getAnalyticsLogger(),
            prefs = appDeps.getPreferences()
        )
    }
}

fun PinBackupQuestionViewModel.Companion.provideSingleDependencyFactory(context: Context) = viewModelFactory {
    addInitializer(PinBackupQuestionViewModel::class) {
        val appDeps = appDependencies(context)
        PinBackupQuestionViewModel(
            prefs = appDeps.getPreferences()
        )
    }
}

fun SafetyInformationViewModel.Companion.provideFactory(context: Context) = viewModelFactory {
    addInitializer(SafetyInformationViewModel::class) {
        val appDeps = appDependencies(context)
        SafetyInformationViewModel(
            prefs = appDeps.getPreferences(),
            analytics = appDeps.getAnalyticsLogger()
        )
    }
}

/**
 * Unlike the other factories, the dependency lookup is inlined into the constructor argument, with
 * the same result.
 */
fun ForgotPinViewModel.Companion.factory(context: Context) = viewModelFactory {
    addInitializer(ForgotPinViewModel::class) {
        ForgotPinViewModel(
            prefs = appDependencies(context).getPreferences()
        )
    }
}
