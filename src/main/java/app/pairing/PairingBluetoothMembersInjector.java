/*
 * Dagger members injector that sets the presenter field of PairingBluetoothFragment:
 * injectMembers() takes one presenter from the stored provider and assigns it through the static
 * injectPresenter(), which generated code may also call directly.
 */
package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingBluetoothMembersInjector implements dagger.MembersInjector<PairingBluetoothFragment> {
    public final javax.inject.Provider<PairingBluetoothPresenter> presenterProvider;

    public PairingBluetoothMembersInjector(javax.inject.Provider<PairingBluetoothPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PairingBluetoothFragment> create(javax.inject.Provider<PairingBluetoothPresenter> presenterProvider) {
        return new PairingBluetoothMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingBluetoothFragment.presenter")
    public static void injectPresenter(PairingBluetoothFragment instance, PairingBluetoothPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PairingBluetoothFragment instance) {
        // Calls get() on each injection; whether a presenter is shared depends on the provider's
        // scoping.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
