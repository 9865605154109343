package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the ProgramDetailsFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.lanremex.programs.ProgramDetailsFragment_GeneratedInjector"
)
public class ProgramDetailsFragmentInjector {}
