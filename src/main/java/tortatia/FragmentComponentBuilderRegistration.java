package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the fragment component builder entry point under ActivityComponent.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class FragmentComponentBuilderRegistration {}
