/*
 * Holds an annotation installing the AdjustSettingsWarningWorker Hilt module into the
 * SingletonComponent for dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.worker.AdjustSettingsWarningWorker_HiltModule"
)
public class AdjustSettingsWarningWorkerModuleWrapper {}
