/*
 * Holds an annotation adding the ParentalControlFragment generated injector to Hilt's
 * FragmentComponent as an entry point, for aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.ParentalControlFragment_GeneratedInjector"
)
public class ParentalControlFragmentInjector {}
