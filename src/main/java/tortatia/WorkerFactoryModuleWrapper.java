package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_WorkerFactoryModule under SingletonComponent; body is empty by design.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "androidx.hilt.work.HiltWrapper_WorkerFactoryModule"
)
public class WorkerFactoryModuleWrapper {}
