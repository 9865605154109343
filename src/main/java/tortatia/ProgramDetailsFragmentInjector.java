/*
 * Holds an annotation adding the ProgramDetailsFragment generated injector to Hilt's
 * FragmentComponent as an entry point, for aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.programs.ProgramDetailsFragment_GeneratedInjector"
)
public class ProgramDetailsFragmentInjector {}
