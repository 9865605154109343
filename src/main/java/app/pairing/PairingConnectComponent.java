package app.pairing;

/**
 * generatedComponent() results are cast to this type before PairingConnectFragment is injected.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PairingConnectFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PairingConnectComponent {
    void inject(PairingConnectFragment pairingConnectFragment);
}
