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
    public final pj.c_2<AnalyticsLogger2> dataSourceProvider;
    public final pj.c_2<CoroutineDispatcher> dispatcherProvider;
    public final pj.c_2<EventBus> domainProvider;
    public final pj.c_2<Toggleable> gatewayProvider;
    public final pj.c_2<EnablePermission> interactorProvider;
    public final pj.c_2<Preferences> navigatorProvider;
    public final pj.c_2<PermissionRequester> permissionsProvider;

    // The parameter order differs from the field declaration order. create and the constructor
    // share this order, so reorder both together.
    public PairingBluetoothPresenterFactory(pj.c_2<CoroutineDispatcher> dispatcherProvider, pj.c_2<EventBus> domainProvider, pj.c_2<AnalyticsLogger2> dataSourceProvider, pj.c_2<Toggleable> gatewayProvider, pj.c_2<Preferences> navigatorProvider, pj.c_2<PermissionRequester> permissionsProvider, pj.c_2<EnablePermission> interactorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.domainProvider = domainProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.gatewayProvider = gatewayProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionsProvider = permissionsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static PairingBluetoothPresenterFactory create(pj.c_2<CoroutineDispatcher> dispatcherProvider, pj.c_2<EventBus> domainProvider, pj.c_2<AnalyticsLogger2> dataSourceProvider, pj.c_2<Toggleable> gatewayProvider, pj.c_2<Preferences> navigatorProvider, pj.c_2<PermissionRequester> permissionsProvider, pj.c_2<EnablePermission> interactorProvider) {
        return new PairingBluetoothPresenterFactory(dispatcherProvider, domainProvider, dataSourceProvider, gatewayProvider, navigatorProvider, permissionsProvider, interactorProvider);
    }

    public static PairingBluetoothPresenter newInstance(CoroutineDispatcher dispatcher, EventBus domain, AnalyticsLogger2 dataSource, Toggleable gateway, Preferences navigator, PermissionRequester permissions, EnablePermission interactor) {
        // The argument order must match the PairingBluetoothPresenter constructor: dispatcher,
        // domain, dataSource, gateway, navigator, permissions, interactor. Several are passed
        // positionally, so a swap between the two same-shaped groups would still compile only if
        // the types matched.
        return new PairingBluetoothPresenter(dispatcher, domain, dataSource, gateway, navigator, permissions, interactor);
    }

    @Override
    public PairingBluetoothPresenter get() {
        // Each dependency's get() runs once per presenter, in constructor order.
        return newInstance(this.dispatcherProvider.get(), this.domainProvider.get(), this.dataSourceProvider.get(), this.gatewayProvider.get(), this.navigatorProvider.get(), this.permissionsProvider.get(), this.interactorProvider.get());
    }
}
