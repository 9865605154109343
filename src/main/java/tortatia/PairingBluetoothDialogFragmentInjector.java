/*
 * Holds an annotation adding the PairingBluetoothDialogFragment generated injector to Hilt's
 * FragmentComponent as an entry point, for aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.PairingBluetoothDialogFragment_GeneratedInjector"
)
public class PairingBluetoothDialogFragmentInjector {}
