package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the view component builder entry point under ActivityComponent.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class ViewComponentBuilderRegistration {}
