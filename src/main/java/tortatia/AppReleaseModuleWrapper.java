package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the app-level HiltWrapper_ReleaseModule under SingletonComponent; the data-level module is
 * listed separately.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.HiltWrapper_ReleaseModule"
)
public class AppReleaseModuleWrapper {}
