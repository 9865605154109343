package app.pairing;

/**
 * e0() results are cast to this type before PairingConnectFragment is injected.
 */
@bi.a_2(topLevelClass = PairingConnectFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface PairingConnectComponent {
    void inject(PairingConnectFragment pairingConnectFragment);
}
