/*
 * Holds an annotation installing the SyncHealthDataWorker Hilt module into the SingletonComponent
 * for dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.worker.SyncHealthDataWorker_HiltModule"
)
public class SyncHealthDataWorkerModuleWrapper {}
