package app.pairing;

/**
 * e0() results are cast to this type before PairingBluetoothFragment is injected.
 */
@bi.a_2(topLevelClass = PairingBluetoothFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface PairingBluetoothComponent {
    void inject(PairingBluetoothFragment pairingBluetoothFragment);
}
