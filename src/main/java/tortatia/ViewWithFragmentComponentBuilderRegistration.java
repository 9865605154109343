package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the view-with-fragment builder entry point under FragmentComponent, not ActivityComponent.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
public class ViewWithFragmentComponentBuilderRegistration {}
