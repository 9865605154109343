package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the HfpWideBandFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.HfpWideBandFragment_GeneratedInjector"
)
public class HfpWideBandFragmentInjector {}
