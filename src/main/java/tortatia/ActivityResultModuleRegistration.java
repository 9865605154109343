package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists ActivityResultModule under ActivityComponent, not the singleton component.
 */
@AggregatedDependencies(
  components = "dagger.hilt.android.components.ActivityComponent",
  modules = "mpj.di.ActivityResultModule"
)
public class ActivityResultModuleRegistration {}
