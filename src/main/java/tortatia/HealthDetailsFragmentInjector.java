/*
 * Holds an annotation adding the HealthDetailsFragment generated injector to Hilt's
 * FragmentComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.health.HealthDetailsFragment_GeneratedInjector"
)
public class HealthDetailsFragmentInjector {}
