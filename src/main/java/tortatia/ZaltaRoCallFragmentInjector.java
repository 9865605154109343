package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the ZaltaRoCallFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.zaltaro.ZaltaRoCallFragment_GeneratedInjector"
)
public class ZaltaRoCallFragmentInjector {}
