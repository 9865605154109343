package app.pairing;

/**
 * e0() results are cast to this type before PairingBluetoothDialogFragment is injected.
 */
@bi.a_2(topLevelClass = PairingBluetoothDialogFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface PairingBluetoothDialogComponent {
    void inject(PairingBluetoothDialogFragment pairingBluetoothDialogFragment);
}
