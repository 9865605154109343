package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the ParentalControlFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.ParentalControlFragment_GeneratedInjector"
)
public class ParentalControlFragmentInjector {}
