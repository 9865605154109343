package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingBluetoothDialogMembersInjector implements lh.g_2<PairingBluetoothDialogFragment> {
    public final pj.c_2<PairingBluetoothPresenter> presenterProvider;

    public PairingBluetoothDialogMembersInjector(pj.c_2<PairingBluetoothPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static lh.g_2<PairingBluetoothDialogFragment> create(pj.c_2<PairingBluetoothPresenter> presenterProvider) {
        return new PairingBluetoothDialogMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingBluetoothDialogFragment.presenter")
    public static void injectPresenter(PairingBluetoothDialogFragment instance, PairingBluetoothPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // lh.g_2
    public void c(PairingBluetoothDialogFragment instance) {
        // get() runs on every injection. Nothing here caches the presenter, so each fragment
        // receives whatever get() returns.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
