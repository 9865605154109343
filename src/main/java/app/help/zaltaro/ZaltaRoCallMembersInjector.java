package app.help.zaltaro;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.OnBackPressedManager;

import javax.inject.Provider;

/**
 * Members injector that sets the onBackPressedManager property of {@link ZaltaRoCallFragment}.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZaltaRoCallMembersInjector implements MembersInjector<ZaltaRoCallFragment> {
    // region Properties for Injection

    public final Provider<OnBackPressedManager> onBackPressedManager;

    /**
     * Creates the members injector.
     *
     * @param onBackPressedManager
     *         Provider of the back-press manager to inject.
     */
    public ZaltaRoCallMembersInjector(Provider<OnBackPressedManager> onBackPressedManager) {

        // Only stored; the provider is not queried until injectMembers() runs.
        this.onBackPressedManager = onBackPressedManager;
    }

    /**
     * Creates the members injector.
     *
     * @return the members injector
     */
    public static MembersInjector<ZaltaRoCallFragment> create(Provider<OnBackPressedManager> onBackPressedManager) {

        // Only wraps the constructor; creating the injector queries no provider.
        return new ZaltaRoCallMembersInjector(onBackPressedManager);
    }

    @Override
    public void injectMembers(ZaltaRoCallFragment instance) {

        // Reads the provider on every call, so each fragment gets whatever it returns at that
        // moment.
        ZaltaRoCallMembersInjector.injectOnBackPressedManager(instance, onBackPressedManager.get());
    }

    /**
     * Sets the onBackPressedManager property of the given fragment.
     */
    @InjectedFieldSignature("app.help.zaltaro.ZaltaRoCallFragment.onBackPressedManager")
    public static void injectOnBackPressedManager(ZaltaRoCallFragment instance, OnBackPressedManager onBackPressedManager) {

        // Writes the field directly, so the fragment field must stay non-private.
        instance.onBackPressedManager = onBackPressedManager;
    }

    // endregion
}
