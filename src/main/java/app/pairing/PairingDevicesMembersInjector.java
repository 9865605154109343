/*
 * Dagger members injector for PairingDevicesFragment that sets two fields, the error notificator
 * and the back-press manager, instead of a presenter. create() stores a provider for each, and
 * injectMembers() reads each provider once and assigns the value through the matching public
 * static setter, which generated code may also call directly.
 */
package app.pairing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.OnBackPressedManager;
import mpj.util.SnackbarShower;

@DaggerGenerated
@QualifierMetadata
public final class PairingDevicesMembersInjector implements dagger.MembersInjector<PairingDevicesFragment> {
    /**
     * One provider per injected field, read anew on each injectMembers() call.
     */
    public final javax.inject.Provider<SnackbarShower> errorNotificatorProvider;
    public final javax.inject.Provider<OnBackPressedManager> onBackPressedManagerProvider;

    public PairingDevicesMembersInjector(javax.inject.Provider<SnackbarShower> errorNotificatorProvider, javax.inject.Provider<OnBackPressedManager> onBackPressedManagerProvider) {
        this.errorNotificatorProvider = errorNotificatorProvider;
        this.onBackPressedManagerProvider = onBackPressedManagerProvider;
    }

    public static dagger.MembersInjector<PairingDevicesFragment> create(javax.inject.Provider<SnackbarShower> errorNotificatorProvider, javax.inject.Provider<OnBackPressedManager> onBackPressedManagerProvider) {
        return new PairingDevicesMembersInjector(errorNotificatorProvider, onBackPressedManagerProvider);
    }

    @InjectedFieldSignature("mpj.pairing.PairingDevicesFragment.errorNotificator")
    public static void injectErrorNotificator(PairingDevicesFragment instance, SnackbarShower errorNotificator) {
        instance.errorNotificator = errorNotificator;
    }

    @InjectedFieldSignature("mpj.pairing.PairingDevicesFragment.onBackPressedManager")
    public static void injectOnBackPressedManager(PairingDevicesFragment instance, OnBackPressedManager onBackPressedManager) {
        instance.onBackPressedManager = onBackPressedManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PairingDevicesFragment instance) {
        // Order is fixed: errorNotificator is fetched and assigned first, so if the back-press
        // provider throws, only that first field has been set.
        injectErrorNotificator(instance, this.errorNotificatorProvider.get());
        injectOnBackPressedManager(instance, this.onBackPressedManagerProvider.get());
    }
}
