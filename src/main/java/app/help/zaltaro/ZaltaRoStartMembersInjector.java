package app.help.zaltaro;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import lh.g_2;

import pj.c_2;

/**
 * Members injector that sets the presenter property of {@link ZaltaRoStartFragment}.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZaltaRoStartMembersInjector implements g_2<ZaltaRoStartFragment> {
    // region Properties for Presenter and Injection

    public final c_2<ZaltaRoStartPresenter> presenter;

    /**
     * Creates the members injector.
     *
     * @param presenter
     *         Provider of the presenter to inject.
     */
    public ZaltaRoStartMembersInjector(c_2<ZaltaRoStartPresenter> presenter) {

        // Only stored; the provider is not queried until c() runs.
        this.presenter = presenter;
    }

    /**
     * Creates the members injector.
     *
     * @return the members injector
     */
    public static g_2<ZaltaRoStartFragment> create(c_2<ZaltaRoStartPresenter> presenter) {

        return new ZaltaRoStartMembersInjector(presenter);
    }

    @Override
    public void c(ZaltaRoStartFragment instance) {

        // Reads the provider on every call, so each fragment gets whatever it returns at that
        // moment.
        ZaltaRoStartMembersInjector.injectPresenter(instance, this.presenter.get());
    }

    /**
     * Sets the presenter property of the given fragment.
     */
    @InjectedFieldSignature("mpj.help.zaltaro.ZaltaRoStartFragment.presenter")
    public static void injectPresenter(ZaltaRoStartFragment instance, ZaltaRoStartPresenter presenter) {

        // Writes the field directly, so the fragment field must stay non-private.
        instance.presenter = presenter;
    }

    // endregion
}
