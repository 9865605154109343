package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lists the ZaltaRoCallFragment injector as a FragmentComponent entry point.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.zaltaro.ZaltaRoCallFragment_GeneratedInjector"
)
public class ZaltaRoCallFragmentInjector {}
