package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the AutoOnFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.AutoOnFragment_GeneratedInjector"
)
public class AutoOnFragmentInjector {}
