/*
 * Builds a SplashPresenter from nine providers, pulling one value from each in constructor order
 * every time get is called. The constructor and create only store the providers. newInstance is
 * the plain constructor call that get uses. QualifierMetadata lists the two qualifier names that
 * some of these bindings carry.
 */
package mpj.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import preferences.Preferences;

import kotlinx.coroutines.CoroutineDispatcher;

import app.Platform;
import analytics.AnalyticsLogger2;
import datalake.DataLake;
import sdk.HealthSdk;
import app.domain.EventBus;
import app.badge.BadgeStore;
import app.ui.activitycontract.PermissionRequester;

@DaggerGenerated
@QualifierMetadata({"mpj.di.UiDispatcher", "mpj.ui.activitycontract.Permissions.NearbyDevices"})
@ScopeMetadata
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    // Field names follow position, not content, so go by each field's type: for example, domain
    // supplies EventBus and permissions supplies BadgeStore.
    public final Provider<CoroutineDispatcher> dispatcher;
    public final Provider<EventBus> domain;
    public final Provider<AnalyticsLogger2> dataSource;
    public final Provider<Preferences> scope;
    public final Provider<HealthSdk> preferences;
    public final Provider<Platform> settings;
    public final Provider<DataLake> analytics;
    public final Provider<PermissionRequester> activityContracts;
    public final Provider<BadgeStore> permissions;

    // This parameter order must match the field assignments and the order in which get passes
    // values to newInstance.
    public SplashPresenter_Factory(Provider<CoroutineDispatcher> provider, Provider<EventBus> provider2, Provider<AnalyticsLogger2> provider3, Provider<Preferences> provider4, Provider<HealthSdk> provider5, Provider<Platform> provider6, Provider<DataLake> provider7, Provider<PermissionRequester> provider8, Provider<BadgeStore> provider9) {
        this.dispatcher = provider;
        this.domain = provider2;
        this.dataSource = provider3;
        this.scope = provider4;
        this.preferences = provider5;
        this.settings = provider6;
        this.analytics = provider7;
        this.activityContracts = provider8;
        this.permissions = provider9;
    }

    public static SplashPresenter_Factory create(Provider<CoroutineDispatcher> provider, Provider<EventBus> provider2, Provider<AnalyticsLogger2> provider3, Provider<Preferences> provider4, Provider<HealthSdk> provider5, Provider<Platform> provider6, Provider<DataLake> provider7, Provider<PermissionRequester> provider8, Provider<BadgeStore> provider9) {
        return new SplashPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    // Arguments go positionally to SplashPresenter's constructor, so go by the parameter types,
    // not the names.
    public static SplashPresenter newInstance(CoroutineDispatcher coroutineDispatcher, EventBus domain, AnalyticsLogger2 dataSource, Preferences scope, HealthSdk preferences, Platform settings, DataLake analytics, PermissionRequester activityContracts, BadgeStore permissions) {
        return new SplashPresenter(coroutineDispatcher, domain, dataSource, scope, preferences, settings, analytics, activityContracts, permissions);
    }

    @Override
    public SplashPresenter get() {
        // Nothing is cached here: each call invokes all nine providers and returns a new
        // SplashPresenter, so two callers of get receive two separate presenters.
        return newInstance(this.dispatcher.get(), this.domain.get(), this.dataSource.get(), this.scope.get(), this.preferences.get(), this.settings.get(), this.analytics.get(), this.activityContracts.get(), this.permissions.get());
    }
}
