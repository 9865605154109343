package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_BackendModule under SingletonComponent; the class body stays empty.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_BackendModule"
)
public class BackendModuleWrapper {}
