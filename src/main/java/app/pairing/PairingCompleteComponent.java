package app.pairing;

/**
 * generatedComponent() results are cast to this type before PairingCompleteFragment is injected.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PairingCompleteFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PairingCompleteComponent {
    void inject(PairingCompleteFragment pairingCompleteFragment);
}
