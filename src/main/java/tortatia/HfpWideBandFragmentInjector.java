/*
 * Holds an annotation adding the HfpWideBandFragment generated injector to Hilt's
 * FragmentComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.HfpWideBandFragment_GeneratedInjector"
)
public class HfpWideBandFragmentInjector {}
