package app.help.zaltaro;

import analytics.AnalyticsLogger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector that sets the analytics property of {@link ZaltaRoCallEndedFragment}.
 */
@DaggerGenerated
@QualifierMetadata
public final class ZaltaRoCallEndedMembersInjector implements MembersInjector<ZaltaRoCallEndedFragment> {
    // region Properties for Injection

    public final Provider<AnalyticsLogger2> analytics;

    /**
     * Creates the members injector.
     *
     * @param analytics
     *         Provider of the analytics instance to inject.
     */
    public ZaltaRoCallEndedMembersInjector(Provider<AnalyticsLogger2> analytics) {

        // Only stored; the provider is not queried until injectMembers() runs.
        this.analytics = analytics;
    }

    /**
     * Creates the members injector.
     *
     * @return the members injector
     */
    public static MembersInjector<ZaltaRoCallEndedFragment> create(Provider<AnalyticsLogger2> analytics) {

        return new ZaltaRoCallEndedMembersInjector(analytics);
    }

    @Override
    public void injectMembers(ZaltaRoCallEndedFragment instance) {
        // Reads the provider on every call, so each fragment gets whatever it returns at that
        // moment.
        ZaltaRoCallEndedMembersInjector.injectAnalytics(instance, this.analytics.get());
    }

    /**
     * Sets the analytics property of the given fragment.
     */
    @InjectedFieldSignature("app.help.zaltaro.ZaltaRoCallEndedFragment.analytics")
    public static void injectAnalytics(ZaltaRoCallEndedFragment instance, AnalyticsLogger2 analytics) {

        // Writes the field directly, so the fragment field must stay non-private.
        instance.analytics = analytics;
    }

    // endregion
}
