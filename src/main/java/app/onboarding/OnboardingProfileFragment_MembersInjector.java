/*
 * Fills two fields of an OnboardingProfileFragment that already exists. injectMembers takes a
 * presenter and a back-press manager from their providers and assigns them through the two static
 * inject methods, which can also be called one at a time.
 */
package app.onboarding;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.OnBackPressedManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class OnboardingProfileFragment_MembersInjector implements dagger.MembersInjector<OnboardingProfileFragment> {
  public final javax.inject.Provider<OnboardingProfilePresenter> presenterProvider;

  public final javax.inject.Provider<OnBackPressedManager> backPressedManagerProvider;

  public OnboardingProfileFragment_MembersInjector(
      javax.inject.Provider<OnboardingProfilePresenter> presenterProvider,
      javax.inject.Provider<OnBackPressedManager> backPressedManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.backPressedManagerProvider = backPressedManagerProvider;
  }

  /**
   * Returns the injector typed as dagger.MembersInjector, so callers depend only on that
   * interface.
   */
  public static dagger.MembersInjector<OnboardingProfileFragment> create(
      javax.inject.Provider<OnboardingProfilePresenter> presenterProvider,
      javax.inject.Provider<OnBackPressedManager> backPressedManagerProvider) {
    return new OnboardingProfileFragment_MembersInjector(presenterProvider, backPressedManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingProfileFragment instance) {
    // The presenter is assigned before the back-press manager. If the presenter provider throws,
    // this call sets neither field.
    injectPresenter(instance, presenterProvider.get());
    injectOnBackPressedManager(instance, backPressedManagerProvider.get());
  }

  @InjectedFieldSignature("mpj.onboarding.OnboardingProfileFragment.presenter")
  public static void injectPresenter(OnboardingProfileFragment instance,
      OnboardingProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A plain field assignment with no null check, so passing null clears the field, and each call
   * overwrites any earlier value.
   */
  @InjectedFieldSignature("mpj.onboarding.OnboardingProfileFragment.onBackPressedManager")
  public static void injectOnBackPressedManager(OnboardingProfileFragment instance,
      OnBackPressedManager onBackPressedManager) {
    instance.onBackPressedManager = onBackPressedManager;
  }
}
