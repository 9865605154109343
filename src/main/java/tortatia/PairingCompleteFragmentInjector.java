package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PairingCompleteFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.PairingCompleteFragment_GeneratedInjector"
)
public class PairingCompleteFragmentInjector {}
