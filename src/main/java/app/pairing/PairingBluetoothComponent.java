package app.pairing;

/**
 * generatedComponent() results are cast to this type before PairingBluetoothFragment is injected.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PairingBluetoothFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PairingBluetoothComponent {
    void inject(PairingBluetoothFragment pairingBluetoothFragment);
}
