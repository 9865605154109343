/*
 * Empty class whose annotation adds the HomeFragment generated injector to Hilt's
 * FragmentComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.home.HomeFragment_GeneratedInjector"
)
public class HomeFragmentInjector {}
