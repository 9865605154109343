package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the LanreMexFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.LanreMexFragment_GeneratedInjector"
)
public class LanreMexFragmentInjector {}
