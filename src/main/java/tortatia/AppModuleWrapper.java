package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_AppModule under SingletonComponent; only the annotation carries data.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.di.HiltWrapper_AppModule"
)
public class AppModuleWrapper {}
