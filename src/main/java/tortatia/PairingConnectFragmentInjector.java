package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PairingConnectFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.PairingConnectFragment_GeneratedInjector"
)
public class PairingConnectFragmentInjector {}
