package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_NetworkModule under SingletonComponent; only the annotation carries data.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_NetworkModule"
)
public class NetworkModuleWrapper {}
