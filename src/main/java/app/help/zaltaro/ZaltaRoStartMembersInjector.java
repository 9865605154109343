package app.help.zaltaro;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector that sets the presenter property of {@link ZaltaRoStartFragment}.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZaltaRoStartMembersInjector implements MembersInjector<ZaltaRoStartFragment> {
    // region Properties for Presenter and Injection

    public final Provider<ZaltaRoStartPresenter> presenter;

    /**
     * Creates the members injector.
     *
     * @param presenter
     *         Provider of the presenter to inject.
     */
    public ZaltaRoStartMembersInjector(Provider<ZaltaRoStartPresenter> presenter) {

        // Only stored; the provider is not queried until injectMembers() runs.
        this.presenter = presenter;
    }

    /**
     * Creates the members injector.
     *
     * @return the members injector
     */
    public static MembersInjector<ZaltaRoStartFragment> create(Provider<ZaltaRoStartPresenter> presenter) {

        return new ZaltaRoStartMembersInjector(presenter);
    }

    @Override
    public void injectMembers(ZaltaRoStartFragment instance) {

        // Reads the provider on every call, so each fragment gets whatever it returns at that
        // moment.
        ZaltaRoStartMembersInjector.injectPresenter(instance, this.presenter.get());
    }

    /**
     * Sets the presenter property of the given fragment.
     */
    @InjectedFieldSignature("app.help.zaltaro.ZaltaRoStartFragment.presenter")
    public static void injectPresenter(ZaltaRoStartFragment instance, ZaltaRoStartPresenter presenter) {

        // Writes the field directly, so the fragment field must stay non-private.
        instance.presenter = presenter;
    }

    // endregion
}
