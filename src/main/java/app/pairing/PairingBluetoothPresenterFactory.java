/*
 * Dagger factory for PairingBluetoothPresenter. It keeps one provider per constructor dependency,
 * and each get() pulls a value from every provider and hands them to newInstance(), which calls
 * the constructor, so every call yields a new presenter. The static create() and newInstance() let
 * generated code build the factory or a presenter without an instance. The qualifier metadata
 * lists the UI-dispatcher and nearby-devices qualifiers, so those bindings are resolved by
 * qualifier, not by type alone.
 */
package app.pairing;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import feature.Toggleable;
import app.domain.EventBus;
import mpj.interactors.EnablePermission;
import app.ui.activitycontract.PermissionRequester;
import preferences.Preferences;

@DaggerGenerated
@QualifierMetadata({"mpj.di.UiDispatcher", "mpj.ui.activitycontract.Permissions.NearbyDevices"})
@ScopeMetadata
public final class PairingBluetoothPresenterFactory implements Factory<PairingBluetoothPresenter> {
    // Fields are declared alphabetically, but the constructor, create(), newInstance() and get()
    // share one order: dispatcher, domain, dataSource, gateway, navigator, permissions,
    // interactor; it must match the presenter's constructor.
    public final javax.inject.Provider<AnalyticsLogger2> dataSourceProvider;
    public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;
    public final javax.inject.Provider<EventBus> domainProvider;
    public final javax.inject.Provider<Toggleable> gatewayProvider;
    public final javax.inject.Provider<EnablePermission> interactorProvider;
    public final javax.inject.Provider<Preferences> navigatorProvider;
    public final javax.inject.Provider<PermissionRequester> permissionsProvider;

    public PairingBluetoothPresenterFactory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<EventBus> domainProvider, javax.inject.Provider<AnalyticsLogger2> dataSourceProvider, javax.inject.Provider<Toggleable> gatewayProvider, javax.inject.Provider<Preferences> navigatorProvider, javax.inject.Provider<PermissionRequester> permissionsProvider, javax.inject.Provider<EnablePermission> interactorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.domainProvider = domainProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.gatewayProvider = gatewayProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionsProvider = permissionsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static PairingBluetoothPresenterFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<EventBus> domainProvider, javax.inject.Provider<AnalyticsLogger2> dataSourceProvider, javax.inject.Provider<Toggleable> gatewayProvider, javax.inject.Provider<Preferences> navigatorProvider, javax.inject.Provider<PermissionRequester> permissionsProvider, javax.inject.Provider<EnablePermission> interactorProvider) {
        return new PairingBluetoothPresenterFactory(dispatcherProvider, domainProvider, dataSourceProvider, gatewayProvider, navigatorProvider, permissionsProvider, interactorProvider);
    }

    // Arguments pass to the constructor positionally, in that same order.
    public static PairingBluetoothPresenter newInstance(CoroutineDispatcher dispatcher, EventBus domain, AnalyticsLogger2 dataSource, Toggleable gateway, Preferences navigator, PermissionRequester permissions, EnablePermission interactor) {
        return new PairingBluetoothPresenter(dispatcher, domain, dataSource, gateway, navigator, permissions, interactor);
    }

    @Override
    public PairingBluetoothPresenter get() {
        // Java evaluates these get() calls left to right, so dependencies are requested in
        // parameter order, and a provider that throws stops construction before later providers
        // run.
        return newInstance(this.dispatcherProvider.get(), this.domainProvider.get(), this.dataSourceProvider.get(), this.gatewayProvider.get(), this.navigatorProvider.get(), this.permissionsProvider.get(), this.interactorProvider.get());
    }
}
