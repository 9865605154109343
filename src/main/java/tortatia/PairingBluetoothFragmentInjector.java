package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PairingBluetoothFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.PairingBluetoothFragment_GeneratedInjector"
)
public class PairingBluetoothFragmentInjector {}
