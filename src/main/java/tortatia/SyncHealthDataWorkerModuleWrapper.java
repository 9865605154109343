package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists SyncHealthDataWorker_HiltModule under SingletonComponent; only the annotation matters.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.worker.SyncHealthDataWorker_HiltModule"
)
public class SyncHealthDataWorkerModuleWrapper {}
