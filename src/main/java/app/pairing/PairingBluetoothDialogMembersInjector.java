/*
 * Dagger members injector that sets the presenter field of PairingBluetoothDialogFragment:
 * injectMembers() takes one presenter from the stored provider and assigns it through the static
 * injectPresenter(), which generated code may also call directly.
 */
package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PairingBluetoothDialogMembersInjector implements dagger.MembersInjector<PairingBluetoothDialogFragment> {
    public final javax.inject.Provider<PairingBluetoothPresenter> presenterProvider;

    public PairingBluetoothDialogMembersInjector(javax.inject.Provider<PairingBluetoothPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PairingBluetoothDialogFragment> create(javax.inject.Provider<PairingBluetoothPresenter> presenterProvider) {
        return new PairingBluetoothDialogMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingBluetoothDialogFragment.presenter")
    public static void injectPresenter(PairingBluetoothDialogFragment instance, PairingBluetoothPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PairingBluetoothDialogFragment instance) {
        // Calls get() on every injection; whether fragments share a presenter depends on the
        // provider's scoping, not on this class.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
