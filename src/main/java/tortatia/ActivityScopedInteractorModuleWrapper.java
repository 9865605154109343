/*
 * Holds an annotation installing the wrapped ActivityScopedInteractorModule into Hilt's
 * ActivityComponent for dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "mpj.di.HiltWrapper_ActivityScopedInteractorModule"
)
public class ActivityScopedInteractorModuleWrapper {}
