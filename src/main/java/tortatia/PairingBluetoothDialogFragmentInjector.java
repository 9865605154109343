package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PairingBluetoothDialogFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.PairingBluetoothDialogFragment_GeneratedInjector"
)
public class PairingBluetoothDialogFragmentInjector {}
