package mpj.ui.di

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.android.EntryPointAccessors
import dependencies.AppDependencies

// The factories of the hearing-aids, health, help and legal view models were moved from
// ViewModelFactories.kt, unchanged but for the dependencies they read, into one file a screen
// (LegalInfoViewModelFactory, HelpViewModelFactory, ProgramsViewModelFactories,
// ConfigurationViewModelFactories, CustomizeViewModelFactory, HealthViewModelFactories), so that
// each screen builds as soon as its own view model does. They read the activity's dependencies here.

/**
 * The activity's dependencies: the screens' context is the activity (or wraps it), whose component
 * implements [AppDependencies].
 */
internal fun Context.appDependencies(): AppDependencies {
    var context = this
    while (context !is Activity) context = (context as ContextWrapper).baseContext
    return EntryPointAccessors.fromActivity(context, AppDependencies::class.java)
}
