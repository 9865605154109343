/*
 * Creates AdjustSettingsPresenter instances from six providers. The constructor and create only
 * keep the providers; get resolves one value from each and passes them through newInstance to the
 * presenter's constructor, so every get call yields a new presenter.
 */
package mpj.home.arc;

import app.home.adjustsettings.AdjustSettingsFragment;
import app.home.adjustsettings.AdjustSettingsPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import app.domain.EventBus;
import javax.inject.Provider;
import sdk.HealthSdk;
import notifications.LocalStorage;
import work.BackgroundWorkManager;

/**
 * Records mpj.di.UiDispatcher as the qualifier used among this factory's bindings.
 */
@DaggerGenerated
@QualifierMetadata("mpj.di.UiDispatcher")
@ScopeMetadata
public final class AdjustSettingsPresenterFactory implements Factory<AdjustSettingsPresenter> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<AnalyticsLogger2> analyticsProvider;

  public final Provider<HealthSdk> healthSdkProvider;

  public final Provider<LocalStorage> localStorageProvider;

  public final Provider<BackgroundWorkManager> backgroundWorkManagerProvider;

  /**
   * Keeps the providers without calling them, so building the factory resolves nothing.
   */
  public AdjustSettingsPresenterFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventBus> eventBusProvider, Provider<AnalyticsLogger2> analyticsProvider,
      Provider<HealthSdk> healthSdkProvider, Provider<LocalStorage> localStorageProvider,
      Provider<BackgroundWorkManager> backgroundWorkManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.healthSdkProvider = healthSdkProvider;
    this.localStorageProvider = localStorageProvider;
    this.backgroundWorkManagerProvider = backgroundWorkManagerProvider;
  }

  @Override
  public AdjustSettingsPresenter get() {
    // Six provider calls per presenter, in constructor order from dispatcher to background work
    // manager; a failure in any one stops construction before the presenter exists.
    return newInstance(dispatcherProvider.get(), eventBusProvider.get(), analyticsProvider.get(), healthSdkProvider.get(), localStorageProvider.get(), backgroundWorkManagerProvider.get());
  }

  public static AdjustSettingsPresenterFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<EventBus> eventBusProvider,
      Provider<AnalyticsLogger2> analyticsProvider, Provider<HealthSdk> healthSdkProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<BackgroundWorkManager> backgroundWorkManagerProvider) {
    // Every one of the six parameter types differs, so passing providers in the wrong order fails
    // to compile.
    return new AdjustSettingsPresenterFactory(dispatcherProvider, eventBusProvider, analyticsProvider, healthSdkProvider, localStorageProvider, backgroundWorkManagerProvider);
  }

  /**
   * For callers that already hold the six values; they reach the constructor in the same order,
   * unchecked.
   */
  public static AdjustSettingsPresenter newInstance(CoroutineDispatcher dispatcher,
      EventBus eventBus, AnalyticsLogger2 analytics, HealthSdk healthSdk,
      LocalStorage localStorage, BackgroundWorkManager backgroundWorkManager) {
    return new AdjustSettingsPresenter(dispatcher, eventBus, analytics, healthSdk, localStorage, backgroundWorkManager);
  }
}
