/*
 * Holds an annotation adding the OnboardingParentalControlFragment generated injector to Hilt's
 * FragmentComponent as an entry point during dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.onboarding.OnboardingParentalControlFragment_GeneratedInjector"
)
public class OnboardingParentalControlFragmentInjector {}
