package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingCompleteMembersInjector implements lh.g_2<PairingCompleteFragment> {
    public final pj.c_2<PairingCompletePresenter> presenterProvider;

    public PairingCompleteMembersInjector(pj.c_2<PairingCompletePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static lh.g_2<PairingCompleteFragment> create(pj.c_2<PairingCompletePresenter> presenterProvider) {
        return new PairingCompleteMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingCompleteFragment.presenter")
    public static void injectPresenter(PairingCompleteFragment instance, PairingCompletePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // lh.g_2
    public void c(PairingCompleteFragment instance) {
        // get() runs on every injection. Nothing here caches the presenter for later fragments.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
