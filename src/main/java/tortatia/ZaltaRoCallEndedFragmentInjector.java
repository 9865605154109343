package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lists the ZaltaRoCallEndedFragment injector as a FragmentComponent entry point.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.zaltaro.ZaltaRoCallEndedFragment_GeneratedInjector"
)
public class ZaltaRoCallEndedFragmentInjector {}
