package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the AdjustSettingsFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.home.arc.AdjustSettingsFragment_GeneratedInjector"
)
public class AdjustSettingsFragmentInjector {}
