/*
 * Builds OnboardingProfilePresenter instances for Dagger from six providers. create stores the
 * providers, and each get() asks them in parameter order and hands the values to newInstance,
 * which calls the presenter constructor by position. Nothing is cached, so every get() yields a
 * new presenter.
 */
package app.onboarding;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import interactor.StringRequestHandler;
import interactor.StringRequestInteractor;
import app.logging2.Logger2;
import app.SettingsRepository;
import app.ui.activitycontract.PermissionRequester;
import preferences.Preferences;

/**
 * Records the qualifier Dagger matched for one of the six dependencies, so the component supplies
 * that qualified binding instead of the unqualified one for that type. The empty ScopeMetadata
 * marks the presenter as unscoped.
 */
@QualifierMetadata("mpj.ui.activitycontract.Permissions.Camera")
@dagger.internal.DaggerGenerated
@ScopeMetadata
public final class OnboardingProfilePresenter_Factory implements dagger.internal.Factory<OnboardingProfilePresenter> {
  public final javax.inject.Provider<Preferences> hearingAidProvider;

  public final javax.inject.Provider<PermissionRequester> activityContractProvider;

  public final javax.inject.Provider<StringRequestHandler> profileProvider;

  public final javax.inject.Provider<StringRequestInteractor> settingsProvider;

  public final javax.inject.Provider<SettingsRepository> clockProvider;

  public final javax.inject.Provider<Logger2> permissionProvider;

  /**
   * Keeps the providers without calling them, so none of the six dependencies is created before
   * the first get().
   */
  public OnboardingProfilePresenter_Factory(javax.inject.Provider<Preferences> hearingAidProvider,
      javax.inject.Provider<PermissionRequester> activityContractProvider,
      javax.inject.Provider<StringRequestHandler> profileProvider,
      javax.inject.Provider<StringRequestInteractor> settingsProvider,
      javax.inject.Provider<SettingsRepository> clockProvider, javax.inject.Provider<Logger2> permissionProvider) {
    this.hearingAidProvider = hearingAidProvider;
    this.activityContractProvider = activityContractProvider;
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public OnboardingProfilePresenter get() {
    // If any provider throws, the presenter is not built and the providers after it in the list
    // are not called.
    return newInstance(hearingAidProvider.get(), activityContractProvider.get(), profileProvider.get(), settingsProvider.get(), clockProvider.get(), permissionProvider.get());
  }

  public static OnboardingProfilePresenter_Factory create(
      javax.inject.Provider<Preferences> hearingAidProvider,
      javax.inject.Provider<PermissionRequester> activityContractProvider,
      javax.inject.Provider<StringRequestHandler> profileProvider,
      javax.inject.Provider<StringRequestInteractor> settingsProvider,
      javax.inject.Provider<SettingsRepository> clockProvider, javax.inject.Provider<Logger2> permissionProvider) {
    return new OnboardingProfilePresenter_Factory(hearingAidProvider, activityContractProvider, profileProvider, settingsProvider, clockProvider, permissionProvider);
  }

  /**
   * The argument order must follow the OnboardingProfilePresenter constructor exactly, because the
   * values are passed by position. A reorder there needs a matching change here.
   */
  public static OnboardingProfilePresenter newInstance(Preferences hearingAid,
      PermissionRequester activityContract, StringRequestHandler profile,
      StringRequestInteractor settings, SettingsRepository clock, Logger2 permission) {
    return new OnboardingProfilePresenter(hearingAid, activityContract, profile, settings, clock, permission);
  }
}
