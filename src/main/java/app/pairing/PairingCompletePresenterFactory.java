/*
 * Dagger factory for PairingCompletePresenter. It holds one provider per constructor dependency,
 * and each get() reads every provider and passes the values to newInstance(), which calls the
 * constructor, so each call produces a new presenter. The static create() and newInstance() let
 * generated code build the factory or a presenter without an instance. The qualifier metadata
 * lists the UI-dispatcher and post-notifications qualifiers, so those bindings are matched by
 * qualifier as well as type.
 */
package app.pairing;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.Platform;
import app.domain.EventBus;
import app.ui.activitycontract.PermissionRequester;
import preferences.Preferences;

@DaggerGenerated
@QualifierMetadata({"mpj.di.UiDispatcher", "mpj.ui.activitycontract.Permissions.PostNotifications"})
@ScopeMetadata
public final class PairingCompletePresenterFactory implements Factory<PairingCompletePresenter> {
    // Fields are declared alphabetically, while the constructor, create(), newInstance() and get()
    // all use the order dispatcher, domain, dataSource, notifier, navigator, permissions, which
    // must match the presenter's constructor.
    public final javax.inject.Provider<AnalyticsLogger2> dataSourceProvider;
    public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;
    public final javax.inject.Provider<EventBus> domainProvider;
    public final javax.inject.Provider<Platform> notifierProvider;
    public final javax.inject.Provider<Preferences> navigatorProvider;
    public final javax.inject.Provider<PermissionRequester> permissionsProvider;

    public PairingCompletePresenterFactory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<EventBus> domainProvider, javax.inject.Provider<AnalyticsLogger2> dataSourceProvider, javax.inject.Provider<Platform> notifierProvider, javax.inject.Provider<Preferences> navigatorProvider, javax.inject.Provider<PermissionRequester> permissionsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.domainProvider = domainProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.notifierProvider = notifierProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionsProvider = permissionsProvider;
    }

    public static PairingCompletePresenterFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<EventBus> domainProvider, javax.inject.Provider<AnalyticsLogger2> dataSourceProvider, javax.inject.Provider<Platform> notifierProvider, javax.inject.Provider<Preferences> navigatorProvider, javax.inject.Provider<PermissionRequester> permissionsProvider) {
        return new PairingCompletePresenterFactory(dispatcherProvider, domainProvider, dataSourceProvider, notifierProvider, navigatorProvider, permissionsProvider);
    }

    // Arguments reach the constructor positionally, in that same order.
    public static PairingCompletePresenter newInstance(CoroutineDispatcher dispatcher, EventBus domain, AnalyticsLogger2 dataSource, Platform notifier, Preferences navigator, PermissionRequester permissions) {
        return new PairingCompletePresenter(dispatcher, domain, dataSource, notifier, navigator, permissions);
    }

    @Override
    public PairingCompletePresenter get() {
        // Arguments are evaluated left to right, so providers are queried in parameter order; one
        // that throws prevents the presenter from being built.
        return newInstance(this.dispatcherProvider.get(), this.domainProvider.get(), this.dataSourceProvider.get(), this.notifierProvider.get(), this.navigatorProvider.get(), this.permissionsProvider.get());
    }
}
