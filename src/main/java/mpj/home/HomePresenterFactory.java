/*
 * Builds HomePresenter objects from thirteen providers. The constructor and create only store the
 * providers, so nothing is resolved until get runs. get pulls one value from each provider and
 * passes them to newInstance, which calls the presenter's constructor, so every get call builds a
 * new presenter from whatever the providers return at that moment.
 */
package mpj.home;

import app.home.HomePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import apprating.ReviewLauncher;
import app.badge.BadgeStore;
import app.Platform;
import app.SettingsRepository;
import app.domain.DateTimeUtil;
import app.domain.EventBus;
import mpj.domain.interactor.ObserveHdStates;
import mpj.domain.network.ConnectionStatus2;
import app.ui.activitycontract.PermissionRequester;
import javax.inject.Provider;
import preferences.Preferences;
import sdk.HealthSdk;

/**
 * The qualifier metadata names mpj.di.UiDispatcher and Permissions.NearbyDevices, so the providers
 * passed in for those bindings must be the ones resolved under those qualifiers.
 */
@DaggerGenerated
@QualifierMetadata({
    "mpj.di.UiDispatcher",
    "mpj.ui.activitycontract.Permissions.NearbyDevices"
})
@ScopeMetadata
public final class HomePresenterFactory implements Factory<HomePresenter> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<AnalyticsLogger2> analyticsProvider;

  public final Provider<ConnectionStatus2> connectionStatusProvider;

  public final Provider<Preferences> prefsProvider;

  public final Provider<HealthSdk> sdkProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<ReviewLauncher> reviewLauncherProvider;

  public final Provider<DateTimeUtil> dateTimeUtilProvider;

  public final Provider<PermissionRequester> permissionRequesterProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<BadgeStore> badgeStoreProvider;

  public final Provider<ObserveHdStates> observeHdStatesProvider;

  // Stores all thirteen providers without calling any of them; none is checked for null here, so a
  // null provider only shows up when get runs.
  public HomePresenterFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventBus> eventBusProvider, Provider<AnalyticsLogger2> analyticsProvider,
      Provider<ConnectionStatus2> connectionStatusProvider, Provider<Preferences> prefsProvider,
      Provider<HealthSdk> sdkProvider, Provider<Platform> platformProvider,
      Provider<ReviewLauncher> reviewLauncherProvider, Provider<DateTimeUtil> dateTimeUtilProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<BadgeStore> badgeStoreProvider,
      Provider<ObserveHdStates> observeHdStatesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectionStatusProvider = connectionStatusProvider;
    this.prefsProvider = prefsProvider;
    this.sdkProvider = sdkProvider;
    this.platformProvider = platformProvider;
    this.reviewLauncherProvider = reviewLauncherProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.badgeStoreProvider = badgeStoreProvider;
    this.observeHdStatesProvider = observeHdStatesProvider;
  }

  @Override
  public HomePresenter get() {
    // Providers are called left to right in constructor order; if one throws, the earlier ones
    // have already been asked and no presenter is built. With thirteen get calls per presenter, a
    // provider that makes fresh objects gives fresh dependencies every time.
    return newInstance(dispatcherProvider.get(), eventBusProvider.get(), analyticsProvider.get(), connectionStatusProvider.get(), prefsProvider.get(), sdkProvider.get(), platformProvider.get(), reviewLauncherProvider.get(), dateTimeUtilProvider.get(), permissionRequesterProvider.get(), settingsRepositoryProvider.get(), badgeStoreProvider.get(), observeHdStatesProvider.get());
  }

  // Static form of the constructor with the same parameter order; since all thirteen parameter
  // types differ, a wrong order fails to compile instead of mixing up dependencies.
  public static HomePresenterFactory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventBus> eventBusProvider, Provider<AnalyticsLogger2> analyticsProvider,
      Provider<ConnectionStatus2> connectionStatusProvider, Provider<Preferences> prefsProvider,
      Provider<HealthSdk> sdkProvider, Provider<Platform> platformProvider,
      Provider<ReviewLauncher> reviewLauncherProvider, Provider<DateTimeUtil> dateTimeUtilProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<BadgeStore> badgeStoreProvider,
      Provider<ObserveHdStates> observeHdStatesProvider) {
    return new HomePresenterFactory(dispatcherProvider, eventBusProvider, analyticsProvider, connectionStatusProvider, prefsProvider, sdkProvider, platformProvider, reviewLauncherProvider, dateTimeUtilProvider, permissionRequesterProvider, settingsRepositoryProvider, badgeStoreProvider, observeHdStatesProvider);
  }

  // Lets a caller that already holds the thirteen values build a presenter with no providers; the
  // arguments reach the constructor unchanged, in the same order get supplies them.
  public static HomePresenter newInstance(CoroutineDispatcher dispatcher, EventBus eventBus,
      AnalyticsLogger2 analytics, ConnectionStatus2 connectionStatus, Preferences prefs,
      HealthSdk sdk, Platform platform, ReviewLauncher reviewLauncher,
      DateTimeUtil dateTimeUtil, PermissionRequester permissionRequester,
      SettingsRepository settingsRepository, BadgeStore badgeStore,
      ObserveHdStates observeHdStates) {
    return new HomePresenter(dispatcher, eventBus, analytics, connectionStatus, prefs, sdk, platform, reviewLauncher, dateTimeUtil, permissionRequester, settingsRepository, badgeStore, observeHdStates);
  }
}
