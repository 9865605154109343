package app.pairing;

/**
 * e0() results are cast to this type before PairingCompleteFragment is injected.
 */
@bi.a_2(topLevelClass = PairingCompleteFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface PairingCompleteComponent {
    void inject(PairingCompleteFragment pairingCompleteFragment);
}
