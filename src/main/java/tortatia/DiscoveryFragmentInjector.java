/*
 * Holds an annotation adding the DiscoveryFragment generated injector to Hilt's FragmentComponent
 * as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.discovery.DiscoveryFragment_GeneratedInjector"
)
public class DiscoveryFragmentInjector {}
