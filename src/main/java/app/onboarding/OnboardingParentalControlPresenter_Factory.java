/*
 * Builds OnboardingPresenter instances for Dagger. create stores four providers, and each get()
 * asks all four in parameter order and passes the results to newInstance, which calls the
 * presenter constructor.
 */
package app.onboarding;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.AnalyticsLogger2;
import app.domain.EventBus;
import preferences.Preferences;

/**
 * Records the qualifier Dagger matched for one dependency. The empty ScopeMetadata marks the
 * presenter as unscoped, so every get() builds a new one.
 */
@QualifierMetadata("mpj.di.UiDispatcher")
@dagger.internal.DaggerGenerated
@ScopeMetadata
public final class OnboardingParentalControlPresenter_Factory implements dagger.internal.Factory<OnboardingPresenter> {
  public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public final javax.inject.Provider<EventBus> appDomainProvider;

  public final javax.inject.Provider<AnalyticsLogger2> sessionProvider;

  public final javax.inject.Provider<Preferences> hearingAidProvider;

  public OnboardingParentalControlPresenter_Factory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<EventBus> appDomainProvider, javax.inject.Provider<AnalyticsLogger2> sessionProvider,
      javax.inject.Provider<Preferences> hearingAidProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appDomainProvider = appDomainProvider;
    this.sessionProvider = sessionProvider;
    this.hearingAidProvider = hearingAidProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Nothing is cached: two calls give two presenters, and each call draws new values from
    // whatever the providers return.
    return newInstance(dispatcherProvider.get(), appDomainProvider.get(), sessionProvider.get(), hearingAidProvider.get());
  }

  public static OnboardingParentalControlPresenter_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<EventBus> appDomainProvider,
      javax.inject.Provider<AnalyticsLogger2> sessionProvider, javax.inject.Provider<Preferences> hearingAidProvider) {
    return new OnboardingParentalControlPresenter_Factory(dispatcherProvider, appDomainProvider, sessionProvider, hearingAidProvider);
  }

  /**
   * The values are passed by position, so the argument order must match the OnboardingPresenter
   * constructor. Callers that already hold the objects can use this without providers.
   */
  public static OnboardingPresenter newInstance(CoroutineDispatcher dispatcher, EventBus appDomain,
      AnalyticsLogger2 session, Preferences hearingAid) {
    return new OnboardingPresenter(dispatcher, appDomain, session, hearingAid);
  }
}
