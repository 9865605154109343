package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists ActivityEntryPoint under ActivityComponent; the class itself holds no code.
 */
@AggregatedDependencies(
  components = "dagger.hilt.android.components.ActivityComponent",
  entryPoints = "mpj.ui.di.ActivityEntryPoint"
)
public class ActivityEntryPointRegistration {}
