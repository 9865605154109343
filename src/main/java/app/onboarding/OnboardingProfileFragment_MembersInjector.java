package app.onboarding;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.OnBackPressedManager;

/**
 * Writes presenter and onBackPressedManager straight into the fragment, so both fields must be
 * reachable from this package.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class OnboardingProfileFragment_MembersInjector implements lh.g_2<OnboardingProfileFragment> {
  public final pj.c_2<OnboardingProfilePresenter> presenterProvider;

  public final pj.c_2<OnBackPressedManager> backPressedManagerProvider;

  public OnboardingProfileFragment_MembersInjector(
      pj.c_2<OnboardingProfilePresenter> presenterProvider,
      pj.c_2<OnBackPressedManager> backPressedManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.backPressedManagerProvider = backPressedManagerProvider;
  }

  /**
   * Returned as the interface type, so callers reach only c().
   */
  public static lh.g_2<OnboardingProfileFragment> create(
      pj.c_2<OnboardingProfilePresenter> presenterProvider,
      pj.c_2<OnBackPressedManager> backPressedManagerProvider) {
    return new OnboardingProfileFragment_MembersInjector(presenterProvider, backPressedManagerProvider);
  }

  @Override
  public void c(OnboardingProfileFragment instance) {
    // The presenter is set first. If the second provider throws, the presenter is already assigned
    // and the manager is not.
    injectPresenter(instance, presenterProvider.get());
    injectOnBackPressedManager(instance, backPressedManagerProvider.get());
  }

  @InjectedFieldSignature("mpj.onboarding.OnboardingProfileFragment.presenter")
  public static void injectPresenter(OnboardingProfileFragment instance,
      OnboardingProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("mpj.onboarding.OnboardingProfileFragment.onBackPressedManager")
  public static void injectOnBackPressedManager(OnboardingProfileFragment instance,
      OnBackPressedManager onBackPressedManager) {
    instance.onBackPressedManager = onBackPressedManager;
  }
}
