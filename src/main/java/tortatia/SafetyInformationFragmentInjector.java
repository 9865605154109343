package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the SafetyInformationFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.home.SafetyInformationFragment_GeneratedInjector"
)
public class SafetyInformationFragmentInjector {}
