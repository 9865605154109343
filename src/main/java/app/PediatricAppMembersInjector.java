/*
 * Fills six fields of a PediatricApp from providers held since construction: event bus, worker
 * factory, preferences, date-time helper, image cache repository and health SDK. injectMembers
 * pulls each provider once, in field order, and writes the field directly. The static inject
 * methods each set one field from a value already resolved.
 */
package app;

import androidx.hilt.work.HiltWorkerFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import app.domain.EventBus;
import mpj.domain.customization.ImageCacheRepository;
import preferences.Preferences;
import sdk.HealthSdk;

import app.domain.DateTimeUtil;

/**
 * No qualifiers are listed, so every field takes the unqualified binding of its type.
 */
@DaggerGenerated
@QualifierMetadata
public final class PediatricAppMembersInjector implements MembersInjector<PediatricApp> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public final Provider<Preferences> prefsProvider;

  public final Provider<DateTimeUtil> dateTimeUtilProvider;

  public final Provider<ImageCacheRepository> imageCacheRepositoryProvider;

  public final Provider<HealthSdk> sdkProvider;

  /**
   * Stores the providers without null checks. All six parameter types differ, so an argument
   * swapped against create fails to compile.
   */
  public PediatricAppMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Preferences> prefsProvider,
      Provider<DateTimeUtil> dateTimeUtilProvider,
      Provider<ImageCacheRepository> imageCacheRepositoryProvider,
      Provider<HealthSdk> sdkProvider) {
    this.eventBusProvider = eventBusProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
    this.imageCacheRepositoryProvider = imageCacheRepositoryProvider;
    this.sdkProvider = sdkProvider;
  }

  /**
   * Static factory with the constructor's parameter order, returning the MembersInjector interface
   * type.
   */
  public static MembersInjector<PediatricApp> create(Provider<EventBus> eventBusProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Preferences> prefsProvider,
      Provider<DateTimeUtil> dateTimeUtilProvider,
      Provider<ImageCacheRepository> imageCacheRepositoryProvider,
      Provider<HealthSdk> sdkProvider) {
    return new PediatricAppMembersInjector(eventBusProvider, workerFactoryProvider, prefsProvider, dateTimeUtilProvider, imageCacheRepositoryProvider, sdkProvider);
  }

  @InjectedFieldSignature("mpj.PediatricApp.dateTimeUtil")
  public static void injectDateTimeUtil(PediatricApp instance, DateTimeUtil dateTimeUtil) {
    instance.dateTimeUtil = dateTimeUtil;
  }

  @InjectedFieldSignature("mpj.PediatricApp.eventBus")
  public static void injectEventBus(PediatricApp instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("mpj.PediatricApp.imageCacheRepository")
  public static void injectImageCacheRepository(PediatricApp instance,
      ImageCacheRepository imageCacheRepository) {
    instance.imageCacheRepository = imageCacheRepository;
  }

  @InjectedFieldSignature("mpj.PediatricApp.prefs")
  public static void injectPrefs(PediatricApp instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("mpj.PediatricApp.sdk")
  public static void injectSdk(PediatricApp instance, HealthSdk sdk) {
    instance.sdk = sdk;
  }

  /**
   * HiltWorkerFactory is the AndroidX Hilt factory that lets WorkManager build workers with
   * injected dependencies. This sets it without touching the other fields.
   */
  @InjectedFieldSignature("mpj.PediatricApp.workerFactory")
  public static void injectWorkerFactory(PediatricApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Fields stay null until this runs. If a get() throws partway, the earlier fields are set and
   * the later ones keep their previous values. The health SDK comes last, so a failure anywhere
   * before it leaves sdk unset.
   */
  @Override
  public void injectMembers(PediatricApp instance) {
    instance.eventBus = eventBusProvider.get();
    instance.workerFactory = workerFactoryProvider.get();
    instance.prefs = prefsProvider.get();
    instance.dateTimeUtil = dateTimeUtilProvider.get();
    instance.imageCacheRepository = imageCacheRepositoryProvider.get();
    instance.sdk = sdkProvider.get();
  }
}
