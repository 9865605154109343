package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists AdjustSettingsWarningWorker_HiltModule under SingletonComponent; only the annotation
 * matters.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.worker.AdjustSettingsWarningWorker_HiltModule"
)
public class AdjustSettingsWarningWorkerModuleWrapper {}
