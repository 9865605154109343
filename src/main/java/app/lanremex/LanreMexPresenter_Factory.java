/*
 * Builds LanreMexPresenter instances for Dagger from fifteen providers, one per constructor
 * argument. A component obtains the factory through create, which only stores the providers. Each
 * get() then pulls a value from every provider and passes them to newInstance, which calls the
 * presenter constructor. newInstance can also be called directly with ready objects, without any
 * provider. Apart from the providers the factory holds no state, so what the presenter shares with
 * other objects depends only on what the providers return.
 */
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
 * Records the qualifier Dagger matched when it resolved one of the constructor's dependencies. The
 * empty ScopeMetadata below marks the presenter as unscoped, so nothing here caches an instance.
 */
@QualifierMetadata("mpj.di.UiDispatcher")
@dagger.internal.DaggerGenerated
@ScopeMetadata
public final class LanreMexPresenter_Factory implements dagger.internal.Factory<LanreMexPresenter> {
  /**
   * Each field holds the provider for one constructor argument of its type. get() reads the fields
   * in declaration order, which is also the constructor's parameter order.
   */
  public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public final javax.inject.Provider<EventBus> appDomainProvider;

  public final javax.inject.Provider<AnalyticsLogger2> sessionProvider;

  public final javax.inject.Provider<ConnectionStatus2> networkProvider;

  public final javax.inject.Provider<HealthSdk> clockProvider;

  public final javax.inject.Provider<Platform> deviceProvider;

  public final javax.inject.Provider<Preferences> hearingAidProvider;

  public final javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider;

  public final javax.inject.Provider<GetDeviceImages> deviceImagesProvider;

  public final javax.inject.Provider<BackgroundWorkManager> customizationProvider;

  public final javax.inject.Provider<ImageCacheRepository> programProvider;

  public final javax.inject.Provider<SyncHealthData> syncHealthDataProvider;

  public final javax.inject.Provider<GetLatestDataSyncDate> latestDataSyncDateProvider;

  public final javax.inject.Provider<BadgeStore> alertProvider;

  public final javax.inject.Provider<ObserveHdStates> observeHdStatesProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs. A null
   * provider is accepted here and would only throw NullPointerException at the first get().
   */
  public LanreMexPresenter_Factory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<EventBus> appDomainProvider, javax.inject.Provider<AnalyticsLogger2> sessionProvider,
      javax.inject.Provider<ConnectionStatus2> networkProvider, javax.inject.Provider<HealthSdk> clockProvider,
      javax.inject.Provider<Platform> deviceProvider, javax.inject.Provider<Preferences> hearingAidProvider,
      javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider, javax.inject.Provider<GetDeviceImages> deviceImagesProvider,
      javax.inject.Provider<BackgroundWorkManager> customizationProvider,
      javax.inject.Provider<ImageCacheRepository> programProvider, javax.inject.Provider<SyncHealthData> syncHealthDataProvider,
      javax.inject.Provider<GetLatestDataSyncDate> latestDataSyncDateProvider,
      javax.inject.Provider<BadgeStore> alertProvider, javax.inject.Provider<ObserveHdStates> observeHdStatesProvider) {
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
    // Java evaluates arguments left to right, so the fifteen providers are asked in this fixed
    // order on every call. Each call builds a new presenter. A provider that throws ends the call
    // before the presenter exists, and the providers after it are not asked.
    return newInstance(dispatcherProvider.get(), appDomainProvider.get(), sessionProvider.get(), networkProvider.get(), clockProvider.get(), deviceProvider.get(), hearingAidProvider.get(), dateTimeUtilProvider.get(), deviceImagesProvider.get(), customizationProvider.get(), programProvider.get(), syncHealthDataProvider.get(), latestDataSyncDateProvider.get(), alertProvider.get(), observeHdStatesProvider.get());
  }

  /**
   * Static entry point used instead of the constructor. Each call returns a new factory, so two
   * calls give two independent factories over the same providers.
   */
  public static LanreMexPresenter_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<EventBus> appDomainProvider,
      javax.inject.Provider<AnalyticsLogger2> sessionProvider, javax.inject.Provider<ConnectionStatus2> networkProvider,
      javax.inject.Provider<HealthSdk> clockProvider, javax.inject.Provider<Platform> deviceProvider,
      javax.inject.Provider<Preferences> hearingAidProvider, javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider,
      javax.inject.Provider<GetDeviceImages> deviceImagesProvider,
      javax.inject.Provider<BackgroundWorkManager> customizationProvider,
      javax.inject.Provider<ImageCacheRepository> programProvider, javax.inject.Provider<SyncHealthData> syncHealthDataProvider,
      javax.inject.Provider<GetLatestDataSyncDate> latestDataSyncDateProvider, javax.inject.Provider<BadgeStore> alertProvider,
      javax.inject.Provider<ObserveHdStates> observeHdStatesProvider) {
    return new LanreMexPresenter_Factory(dispatcherProvider, appDomainProvider, sessionProvider, networkProvider, clockProvider, deviceProvider, hearingAidProvider, dateTimeUtilProvider, deviceImagesProvider, customizationProvider, programProvider, syncHealthDataProvider, latestDataSyncDateProvider, alertProvider, observeHdStatesProvider);
  }

  /**
   * Builds the presenter from objects the caller already holds. The arguments are passed by
   * position, so their order must stay in step with the LanreMexPresenter constructor.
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
