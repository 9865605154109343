package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the OnboardingParentalControlFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.onboarding.OnboardingParentalControlFragment_GeneratedInjector"
)
public class OnboardingParentalControlFragmentInjector {}
