package app.help.zaltaro;

import analytics.AnalyticsLogger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import lh.g_2;

import pj.c_2;

/**
 * Members injector that sets the analytics property of {@link ZaltaRoCallEndedFragment}.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZaltaRoCallEndedMembersInjector implements g_2<ZaltaRoCallEndedFragment> {
    // region Properties for Injection

    public final c_2<AnalyticsLogger2> analytics;

    /**
     * Creates the members injector.
     *
     * @param analytics
     *         Provider of the analytics instance to inject.
     */
    public ZaltaRoCallEndedMembersInjector(c_2<AnalyticsLogger2> analytics) {

        // Only stored; the provider is not queried until c() runs.
        this.analytics = analytics;
    }

    /**
     * Creates the members injector.
     *
     * @return the members injector
     */
    public static g_2<ZaltaRoCallEndedFragment> create(c_2<AnalyticsLogger2> analytics) {

        return new ZaltaRoCallEndedMembersInjector(analytics);
    }

    @Override
    public void c(ZaltaRoCallEndedFragment instance) {
        // Reads the provider on every call, so each fragment gets whatever it returns at that
        // moment.
        ZaltaRoCallEndedMembersInjector.injectAnalytics(instance, this.analytics.get());
    }

    /**
     * Sets the analytics property of the given fragment.
     */
    @InjectedFieldSignature("mpj.help.zaltaro.ZaltaRoCallEndedFragment.analytics")
    public static void injectAnalytics(ZaltaRoCallEndedFragment instance, AnalyticsLogger2 analytics) {

        // Writes the field directly, so the fragment field must stay non-private.
        instance.analytics = analytics;
    }

    // endregion
}
