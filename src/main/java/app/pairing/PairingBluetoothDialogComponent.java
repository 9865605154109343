package app.pairing;

/**
 * generatedComponent() results are cast to this type before PairingBluetoothDialogFragment is injected.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PairingBluetoothDialogFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PairingBluetoothDialogComponent {
    void inject(PairingBluetoothDialogFragment pairingBluetoothDialogFragment);
}
