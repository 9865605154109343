package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lists the LanreMexFragment injector as a FragmentComponent entry point.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.LanreMexFragment_GeneratedInjector"
)
public class LanreMexFragmentInjector {}
