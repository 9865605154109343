package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the MyProgramsFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.programs.MyProgramsFragment_GeneratedInjector"
)
public class MyProgramsFragmentInjector {}
