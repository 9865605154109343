package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists UpdateTimeStampWorker_HiltModule under SingletonComponent; only the annotation matters.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.worker.UpdateTimeStampWorker_HiltModule"
)
public class UpdateTimeStampWorkerModuleWrapper {}
