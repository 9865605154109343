package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PairingDevicesFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.PairingDevicesFragment_GeneratedInjector"
)
public class PairingDevicesFragmentInjector {}
