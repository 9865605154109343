/*
 * Dagger members injector that sets the presenter field of PairingCompleteFragment:
 * injectMembers() obtains one presenter from the stored provider and assigns it through the static
 * injectPresenter(), which generated code may also call directly.
 */
package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingCompleteMembersInjector implements dagger.MembersInjector<PairingCompleteFragment> {
    public final javax.inject.Provider<PairingCompletePresenter> presenterProvider;

    public PairingCompleteMembersInjector(javax.inject.Provider<PairingCompletePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PairingCompleteFragment> create(javax.inject.Provider<PairingCompletePresenter> presenterProvider) {
        return new PairingCompleteMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingCompleteFragment.presenter")
    public static void injectPresenter(PairingCompleteFragment instance, PairingCompletePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PairingCompleteFragment instance) {
        // Calls get() on each injection; whether presenters are shared depends on the provider's
        // scoping.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
