/*
 * Holds an annotation adding the OnboardingProfileFragment generated injector to Hilt's
 * FragmentComponent as an entry point, for aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.onboarding.OnboardingProfileFragment_GeneratedInjector"
)
public class OnboardingProfileFragmentInjector {}
