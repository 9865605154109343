/*
 * Empty class whose annotation tells Hilt to install ActivityResultModule into the
 * ActivityComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = "dagger.hilt.android.components.ActivityComponent",
  modules = "mpj.di.ActivityResultModule"
)
public class ActivityResultModuleRegistration {}
