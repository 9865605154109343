package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the OnboardingProfileFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.onboarding.OnboardingProfileFragment_GeneratedInjector"
)
public class OnboardingProfileFragmentInjector {}
