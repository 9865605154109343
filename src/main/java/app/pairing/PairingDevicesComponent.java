package app.pairing;

/**
 * generatedComponent() results are cast to this type before PairingDevicesFragment is injected.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PairingDevicesFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PairingDevicesComponent {
    void inject(PairingDevicesFragment pairingDevicesFragment);
}
