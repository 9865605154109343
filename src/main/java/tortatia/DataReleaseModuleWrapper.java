package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the data-level HiltWrapper_ReleaseModule under SingletonComponent; the app-level module is
 * listed separately.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.HiltWrapper_ReleaseModule"
)
public class DataReleaseModuleWrapper {}
