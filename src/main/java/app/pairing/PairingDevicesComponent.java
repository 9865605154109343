package app.pairing;

/**
 * e0() results are cast to this type before PairingDevicesFragment is injected.
 */
@bi.a_2(topLevelClass = PairingDevicesFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface PairingDevicesComponent {
    void inject(PairingDevicesFragment pairingDevicesFragment);
}
