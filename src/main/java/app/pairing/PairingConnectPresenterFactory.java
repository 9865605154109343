/*
 * Builds PairingConnectPresenter instances for a dependency-injection graph from seven providers:
 * a coroutine dispatcher, an event bus, an analytics logger, three permission requesters and a
 * platform object. get() resolves each provider when it is called and passes the values to
 * newInstance, which calls the presenter constructor. create() builds the factory itself from the
 * same seven providers. The qualifier metadata lists the names that tell the dispatcher and the
 * three permission requesters apart in the graph.
 */
package app.pairing;

import analytics.AnalyticsLogger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.Platform;
import app.domain.EventBus;
import app.ui.activitycontract.PermissionRequester;

@ScopeMetadata
@QualifierMetadata({
    "mpj.di.UiDispatcher",
    "mpj.ui.activitycontract.Permissions.Location",
    "mpj.ui.activitycontract.Permissions.NearbyDevices",
    "mpj.ui.activitycontract.Permissions.PostNotifications"
})
@DaggerGenerated
public final class PairingConnectPresenterFactory implements Factory<PairingConnectPresenter> {
  // Stored as providers rather than values, so nothing is resolved until get() runs.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<EventBus> domainProvider;

  public final Provider<AnalyticsLogger2> analyticsLoggerProvider;

  // This and the next two providers share the PermissionRequester type. Only their position and
  // qualifier separate the location, nearby-devices and post-notification requesters.
  public final Provider<PermissionRequester> locationPermissionProvider;

  public final Provider<PermissionRequester> nearbyDevicesPermissionProvider;

  public final Provider<PermissionRequester> postNotificationsPermissionProvider;

  public final Provider<Platform> pairingDelegateProvider;

  public PairingConnectPresenterFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventBus> domainProvider, Provider<AnalyticsLogger2> analyticsLoggerProvider,
      Provider<PermissionRequester> locationPermissionProvider,
      Provider<PermissionRequester> nearbyDevicesPermissionProvider,
      Provider<PermissionRequester> postNotificationsPermissionProvider,
      Provider<Platform> pairingDelegateProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.domainProvider = domainProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.locationPermissionProvider = locationPermissionProvider;
    this.nearbyDevicesPermissionProvider = nearbyDevicesPermissionProvider;
    this.postNotificationsPermissionProvider = postNotificationsPermissionProvider;
    this.pairingDelegateProvider = pairingDelegateProvider;
  }

  @Override
  public PairingConnectPresenter get() {
    // Every call asks each provider again, so whether presenters share dependencies or get fresh
    // ones depends on each provider's scope. Arguments follow constructor order: swapping the
    // three permission providers would still compile but would hand the presenter the wrong
    // permission requester.
    return newInstance(dispatcherProvider.get(), domainProvider.get(), analyticsLoggerProvider.get(), locationPermissionProvider.get(), nearbyDevicesPermissionProvider.get(), postNotificationsPermissionProvider.get(), pairingDelegateProvider.get());
  }

  public static PairingConnectPresenterFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<EventBus> domainProvider,
      Provider<AnalyticsLogger2> analyticsLoggerProvider,
      Provider<PermissionRequester> locationPermissionProvider,
      Provider<PermissionRequester> nearbyDevicesPermissionProvider,
      Provider<PermissionRequester> postNotificationsPermissionProvider,
      Provider<Platform> pairingDelegateProvider) {
    return new PairingConnectPresenterFactory(dispatcherProvider, domainProvider, analyticsLoggerProvider, locationPermissionProvider, nearbyDevicesPermissionProvider, postNotificationsPermissionProvider, pairingDelegateProvider);
  }

  // A direct constructor call with no providers involved, for callers that already hold resolved
  // dependencies.
  public static PairingConnectPresenter newInstance(CoroutineDispatcher dispatcher,
      EventBus domain, AnalyticsLogger2 analyticsLogger, PermissionRequester locationPermission,
      PermissionRequester nearbyDevicesPermission, PermissionRequester postNotificationsPermission,
      Platform pairingDelegate) {
    return new PairingConnectPresenter(dispatcher, domain, analyticsLogger, locationPermission, nearbyDevicesPermission, postNotificationsPermission, pairingDelegate);
  }
}
