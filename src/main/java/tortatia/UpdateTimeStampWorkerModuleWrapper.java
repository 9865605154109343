/*
 * Holds an annotation installing the UpdateTimeStampWorker Hilt module into the SingletonComponent
 * for dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.worker.UpdateTimeStampWorker_HiltModule"
)
public class UpdateTimeStampWorkerModuleWrapper {}
