package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingConnectMembersInjector implements lh.g_2<PairingConnectFragment> {
    public final pj.c_2<PairingConnectPresenter> presenterProvider;

    public PairingConnectMembersInjector(pj.c_2<PairingConnectPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static lh.g_2<PairingConnectFragment> create(pj.c_2<PairingConnectPresenter> presenterProvider) {
        return new PairingConnectMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingConnectFragment.presenter")
    public static void injectPresenter(PairingConnectFragment instance, PairingConnectPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // lh.g_2
    public void c(PairingConnectFragment instance) {
        // get() runs on every injection. Nothing here caches the presenter for later fragments.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
