/*
 * Fills the presenter field of an OnboardingParentalControlFragment that already exists, because
 * Dagger does not construct the fragment. injectMembers takes one presenter from the provider and
 * assigns it through injectPresenter.
 */
package app.onboarding;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class OnboardingParentalControlFragment_MembersInjector implements dagger.MembersInjector<OnboardingParentalControlFragment> {
  public final javax.inject.Provider<OnboardingPresenter> presenterProvider;

  public OnboardingParentalControlFragment_MembersInjector(
      javax.inject.Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<OnboardingParentalControlFragment> create(
      javax.inject.Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingParentalControlFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingParentalControlFragment instance) {
    // The provider is asked on every injection, so injecting the same fragment again replaces its
    // presenter with whatever the provider returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mpj.onboarding.OnboardingParentalControlFragment.presenter")
  public static void injectPresenter(OnboardingParentalControlFragment instance,
      OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
