package app.onboarding;

/**
 * e0() must return a component implementing this interface, because injectIfNeeded casts to it.
 */
@di.e_2
@nh.e_2(ph.c_2.class)
@bi.a_2(topLevelClass = OnboardingProfileFragment.class)
public interface OnboardingProfileFragmentInjector {

    void inject(OnboardingProfileFragment onboardingProfileFragment);
}
