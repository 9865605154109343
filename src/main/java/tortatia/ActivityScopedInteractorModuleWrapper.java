package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the activity-scoped interactor module wrapper under ActivityComponent; the body is empty.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.ActivityComponent",
    modules = "mpj.di.HiltWrapper_ActivityScopedInteractorModule"
)
public class ActivityScopedInteractorModuleWrapper {}
