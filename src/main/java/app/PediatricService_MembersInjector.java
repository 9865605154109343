/*
 * Fills the injectable fields of an already constructed PediatricService. The constructor, or
 * create, stores one Provider per field. injectMembers then asks each provider for one value and
 * hands it to the matching static inject method, which assigns it straight to the instance field.
 * The static inject methods can also be called one at a time to set a single field. Fields stay
 * unset until injectMembers runs, so the service must not read them before that call.
 */
package app;

import analytics.AnalyticsLogger2;
import app.badge.BadgeStore;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import app.di.MainDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.logging2.Logger2;
import app.domain.EventBus;
import mpj.domain.configuration.ReadAndTransferRid;
import preferences.Preferences;
import sdk.HealthSdk;
import work.BackgroundWorkManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata("mpj.di.UiDispatcher")
public final class PediatricService_MembersInjector implements MembersInjector<PediatricService> {
  /**
   * Providers are queried at injection time, not at construction, so one injector can fill several
   * instances. Whether those instances share objects depends on how each provider is bound.
   */
  public final Provider<HealthSdk> sdkProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> uiDispatcherProvider;

  public final Provider<AndroidNotificationsRepository> notificationsRepositoryProvider;

  public final Provider<Logger2> loggerProvider;

  public final Provider<AnalyticsLogger2> analyticsProvider;

  public final Provider<ReadAndTransferRid> readAndTransferRidProvider;

  public final Provider<BackgroundWorkManager> backgroundWorkManagerProvider;

  public final Provider<Preferences> prefsProvider;

  public final Provider<BadgeStore> badgeRepositoryProvider;

  /**
   * Each parameter has a distinct type, so swapping two arguments fails to compile instead of
   * wiring the wrong dependency.
   */
  public PediatricService_MembersInjector(Provider<HealthSdk> sdkProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<AndroidNotificationsRepository> notificationsRepositoryProvider,
      Provider<Logger2> loggerProvider, Provider<AnalyticsLogger2> analyticsProvider,
      Provider<ReadAndTransferRid> readAndTransferRidProvider,
      Provider<BackgroundWorkManager> backgroundWorkManagerProvider,
      Provider<Preferences> prefsProvider, Provider<BadgeStore> badgeRepositoryProvider) {
    this.sdkProvider = sdkProvider;
    this.eventBusProvider = eventBusProvider;
    this.uiDispatcherProvider = uiDispatcherProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.readAndTransferRidProvider = readAndTransferRidProvider;
    this.backgroundWorkManagerProvider = backgroundWorkManagerProvider;
    this.prefsProvider = prefsProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; returns the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<PediatricService> create(Provider<HealthSdk> sdkProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<AndroidNotificationsRepository> notificationsRepositoryProvider,
      Provider<Logger2> loggerProvider, Provider<AnalyticsLogger2> analyticsProvider,
      Provider<ReadAndTransferRid> readAndTransferRidProvider,
      Provider<BackgroundWorkManager> backgroundWorkManagerProvider,
      Provider<Preferences> prefsProvider, Provider<BadgeStore> badgeRepositoryProvider) {
    return new PediatricService_MembersInjector(
        sdkProvider, eventBusProvider, uiDispatcherProvider, notificationsRepositoryProvider, loggerProvider, analyticsProvider, readAndTransferRidProvider, backgroundWorkManagerProvider, prefsProvider, badgeRepositoryProvider);
  }

  /**
   * Each inject method writes the field directly, so the target field has to stay non-private and
   * visible to package app for this class to compile.
   */
  @InjectedFieldSignature("mpj.PediatricService.analytics")
  public static void injectAnalytics(PediatricService instance, AnalyticsLogger2 analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("mpj.PediatricService.backgroundWorkManager")
  public static void injectBackgroundWorkManager(PediatricService instance,
      BackgroundWorkManager backgroundWorkManager) {
    instance.backgroundWorkManager = backgroundWorkManager;
  }

  @InjectedFieldSignature("mpj.PediatricService.badgeRepository")
  public static void injectBadgeRepository(PediatricService instance, BadgeStore badgeRepository) {
    instance.badgeRepository = badgeRepository;
  }

  @InjectedFieldSignature("mpj.PediatricService.eventBus")
  public static void injectEventBus(PediatricService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("mpj.PediatricService.logger")
  public static void injectLogger(PediatricService instance, Logger2 logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("mpj.PediatricService.notificationsRepository")
  public static void injectNotificationsRepository(PediatricService instance,
      AndroidNotificationsRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }

  @InjectedFieldSignature("mpj.PediatricService.prefs")
  public static void injectPrefs(PediatricService instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("mpj.PediatricService.readAndTransferRid")
  public static void injectReadAndTransferRid(PediatricService instance,
      ReadAndTransferRid readAndTransferRid) {
    instance.readAndTransferRid = readAndTransferRid;
  }

  @InjectedFieldSignature("mpj.PediatricService.sdk")
  public static void injectSdk(PediatricService instance, HealthSdk sdk) {
    instance.sdk = sdk;
  }

  /**
   * The uiDispatcher field receives whichever dispatcher uiDispatcherProvider yields; this method
   * makes no check on which dispatcher that is.
   */
  @InjectedFieldSignature("mpj.PediatricService.uiDispatcher")
  @MainDispatcher
  public static void injectUiDispatcher(PediatricService instance, CoroutineDispatcher uiDispatcher) {
    instance.uiDispatcher = uiDispatcher;
  }

  /**
   * Order matters only on failure: if a provider throws, the fields set earlier in this sequence
   * keep their values and the later ones stay unset. No null checks are made, so a null from a
   * provider is stored as is. Calling this twice replaces every field with fresh provider results.
   */
  @Override
  public void injectMembers(PediatricService instance) {
    injectSdk(instance, sdkProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectUiDispatcher(instance, uiDispatcherProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectReadAndTransferRid(instance, readAndTransferRidProvider.get());
    injectBackgroundWorkManager(instance, backgroundWorkManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectBadgeRepository(instance, badgeRepositoryProvider.get());
  }
}
