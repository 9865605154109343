package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the ZaltaRoCallEndedFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.zaltaro.ZaltaRoCallEndedFragment_GeneratedInjector"
)
public class ZaltaRoCallEndedFragmentInjector {}
