package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the SplashFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.splash.SplashFragment_GeneratedInjector"
)
public class SplashFragmentInjector {}
