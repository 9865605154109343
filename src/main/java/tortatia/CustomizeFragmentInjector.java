/*
 * Holds an annotation adding the CustomizeFragment generated injector to Hilt's FragmentComponent
 * as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.CustomizeFragment_GeneratedInjector"
)
public class CustomizeFragmentInjector {}
