/*
 * Dagger members injector that sets the presenter field of PairingConnectFragment: injectMembers()
 * takes one presenter from the stored provider and assigns it through the static
 * injectPresenter(), which generated code may also call directly.
 */
package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingConnectMembersInjector implements dagger.MembersInjector<PairingConnectFragment> {
    public final javax.inject.Provider<PairingConnectPresenter> presenterProvider;

    public PairingConnectMembersInjector(javax.inject.Provider<PairingConnectPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PairingConnectFragment> create(javax.inject.Provider<PairingConnectPresenter> presenterProvider) {
        return new PairingConnectMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingConnectFragment.presenter")
    public static void injectPresenter(PairingConnectFragment instance, PairingConnectPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PairingConnectFragment instance) {
        // Calls get() on every injection; whether a presenter is shared depends on the provider's
        // scoping.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
