package app.lanremex;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import work.BackgroundWorkManager;
import app.badge.BadgeStore;
import sdk.HealthSdk;
import app.Platform;
import app.domain.DateTimeUtil;
import app.domain.EventBus;
import mpj.domain.customization.GetDeviceImages;
import mpj.domain.customization.ImageCacheRepository;
import app.domain.health.GetLatestDataSyncDate;
import app.domain.health.SyncHealthData;
import mpj.domain.interactor.ObserveHdStates;
import mpj.domain.network.ConnectionStatus2;
import preferences.Preferences;

/**
 * The dispatcher is requested under the mpj.di.UiDispatcher qualifier, so its binding must carry
 * that qualifier. The empty scope metadata means the presenter is unscoped, and each get() builds
 * a new one.
 */
@QualifierMetadata("mpj.di.UiDispatcher")
@dagger.internal.DaggerGenerated
@ScopeMetadata
public final class LanreMexPresenter_Factory implements dagger.internal.Factory<LanreMexPresenter> {
  public final pj.c_2<CoroutineDispatcher> dispatcherProvider;

  public final pj.c_2<EventBus> appDomainProvider;

  public final pj.c_2<AnalyticsLogger2> sessionProvider;

  public final pj.c_2<ConnectionStatus2> networkProvider;

  public final pj.c_2<HealthSdk> clockProvider;

  public final pj.c_2<Platform> deviceProvider;

  public final pj.c_2<Preferences> hearingAidProvider;

  public final pj.c_2<DateTimeUtil> dateTimeUtilProvider;

  public final pj.c_2<GetDeviceImages> deviceImagesProvider;

  public final pj.c_2<BackgroundWorkManager> customizationProvider;

  public final pj.c_2<ImageCacheRepository> programProvider;

  public final pj.c_2<SyncHealthData> syncHealthDataProvider;

  public final pj.c_2<GetLatestDataSyncDate> latestDataSyncDateProvider;

  public final pj.c_2<BadgeStore> alertProvider;

  public final pj.c_2<ObserveHdStates> observeHdStatesProvider;

  /**
   * Each provider is stored as given with no null check, so a null provider fails only when get()
   * is called.
   */
  public LanreMexPresenter_Factory(pj.c_2<CoroutineDispatcher> dispatcherProvider,
      pj.c_2<EventBus> appDomainProvider, pj.c_2<AnalyticsLogger2> sessionProvider,
      pj.c_2<ConnectionStatus2> networkProvider, pj.c_2<HealthSdk> clockProvider,
      pj.c_2<Platform> deviceProvider, pj.c_2<Preferences> hearingAidProvider,
      pj.c_2<DateTimeUtil> dateTimeUtilProvider, pj.c_2<GetDeviceImages> deviceImagesProvider,
      pj.c_2<BackgroundWorkManager> customizationProvider,
      pj.c_2<ImageCacheRepository> programProvider, pj.c_2<SyncHealthData> syncHealthDataProvider,
      pj.c_2<GetLatestDataSyncDate> latestDataSyncDateProvider,
      pj.c_2<BadgeStore> alertProvider, pj.c_2<ObserveHdStates> observeHdStatesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appDomainProvider = appDomainProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
    this.deviceProvider = deviceProvider;
    this.hearingAidProvider = hearingAidProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
    this.deviceImagesProvider = deviceImagesProvider;
    this.customizationProvider = customizationProvider;
    this.programProvider = programProvider;
    this.syncHealthDataProvider = syncHealthDataProvider;
    this.latestDataSyncDateProvider = latestDataSyncDateProvider;
    this.alertProvider = alertProvider;
    this.observeHdStatesProvider = observeHdStatesProvider;
  }

  @Override
  public LanreMexPresenter get() {
    // Reads every provider once, in the order newInstance takes them. An exception from any get()
    // propagates before the presenter is constructed.
    return newInstance(dispatcherProvider.get(), appDomainProvider.get(), sessionProvider.get(), networkProvider.get(), clockProvider.get(), deviceProvider.get(), hearingAidProvider.get(), dateTimeUtilProvider.get(), deviceImagesProvider.get(), customizationProvider.get(), programProvider.get(), syncHealthDataProvider.get(), latestDataSyncDateProvider.get(), alertProvider.get(), observeHdStatesProvider.get());
  }

  public static LanreMexPresenter_Factory create(
      pj.c_2<CoroutineDispatcher> dispatcherProvider, pj.c_2<EventBus> appDomainProvider,
      pj.c_2<AnalyticsLogger2> sessionProvider, pj.c_2<ConnectionStatus2> networkProvider,
      pj.c_2<HealthSdk> clockProvider, pj.c_2<Platform> deviceProvider,
      pj.c_2<Preferences> hearingAidProvider, pj.c_2<DateTimeUtil> dateTimeUtilProvider,
      pj.c_2<GetDeviceImages> deviceImagesProvider,
      pj.c_2<BackgroundWorkManager> customizationProvider,
      pj.c_2<ImageCacheRepository> programProvider, pj.c_2<SyncHealthData> syncHealthDataProvider,
      pj.c_2<GetLatestDataSyncDate> latestDataSyncDateProvider, pj.c_2<BadgeStore> alertProvider,
      pj.c_2<ObserveHdStates> observeHdStatesProvider) {
    // Equivalent to calling the constructor directly. The fifteen providers pass through in
    // unchanged order.
    return new LanreMexPresenter_Factory(dispatcherProvider, appDomainProvider, sessionProvider, networkProvider, clockProvider, deviceProvider, hearingAidProvider, dateTimeUtilProvider, deviceImagesProvider, customizationProvider, programProvider, syncHealthDataProvider, latestDataSyncDateProvider, alertProvider, observeHdStatesProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved. The
   * argument order must match the presenter constructor, which takes all fifteen values in this
   * sequence.
   */
  public static LanreMexPresenter newInstance(CoroutineDispatcher dispatcher,
      EventBus appDomain, AnalyticsLogger2 session, ConnectionStatus2 network, HealthSdk clock,
      Platform device, Preferences hearingAid, DateTimeUtil dateTimeUtil,
      GetDeviceImages deviceImages, BackgroundWorkManager customization,
      ImageCacheRepository program, SyncHealthData syncHealthData,
      GetLatestDataSyncDate latestDataSyncDate, BadgeStore alert,
      ObserveHdStates observeHdStates) {
    return new LanreMexPresenter(dispatcher, appDomain, session, network, clock, device, hearingAid, dateTimeUtil, deviceImages, customization, program, syncHealthData, latestDataSyncDate, alert, observeHdStates);
  }
}
