package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingBluetoothMembersInjector implements lh.g_2<PairingBluetoothFragment> {
    public final pj.c_2<PairingBluetoothPresenter> presenterProvider;

    public PairingBluetoothMembersInjector(pj.c_2<PairingBluetoothPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static lh.g_2<PairingBluetoothFragment> create(pj.c_2<PairingBluetoothPresenter> presenterProvider) {
        return new PairingBluetoothMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingBluetoothFragment.presenter")
    public static void injectPresenter(PairingBluetoothFragment instance, PairingBluetoothPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // lh.g_2
    public void c(PairingBluetoothFragment instance) {
        // get() runs on every injection. Nothing here caches the presenter, so each fragment
        // receives whatever get() returns.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
