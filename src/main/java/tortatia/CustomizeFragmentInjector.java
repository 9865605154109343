package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the CustomizeFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.CustomizeFragment_GeneratedInjector"
)
public class CustomizeFragmentInjector {}
