package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the DiscoveryFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.pairing.discovery.DiscoveryFragment_GeneratedInjector"
)
public class DiscoveryFragmentInjector {}
