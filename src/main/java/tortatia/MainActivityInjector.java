package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the MainActivity injector under ActivityComponent; the class holds no code.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "mpj.MainActivity_GeneratedInjector"
)
public class MainActivityInjector {}
