package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the HealthDetailsFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.health.HealthDetailsFragment_GeneratedInjector"
)
public class HealthDetailsFragmentInjector {}
