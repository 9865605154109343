package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the HelpFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.HelpFragment_GeneratedInjector"
)
public class HelpFragmentInjector {}
