/*
 * Holds an annotation installing the wrapped androidx WorkerFactoryModule into Hilt's
 * SingletonComponent for dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "androidx.hilt.work.HiltWrapper_WorkerFactoryModule"
)
public class WorkerFactoryModuleWrapper {}
