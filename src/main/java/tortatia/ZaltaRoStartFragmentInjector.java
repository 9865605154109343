package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lists the ZaltaRoStartFragment injector as a FragmentComponent entry point.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.zaltaro.ZaltaRoStartFragment_GeneratedInjector"
)
public class ZaltaRoStartFragmentInjector {}
