package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the ZaltaRoStartFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.zaltaro.ZaltaRoStartFragment_GeneratedInjector"
)
public class ZaltaRoStartFragmentInjector {}
