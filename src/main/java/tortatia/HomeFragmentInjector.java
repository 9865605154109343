package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the HomeFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.home.HomeFragment_GeneratedInjector"
)
public class HomeFragmentInjector {}
