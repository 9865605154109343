/*
 * Empty class whose annotation registers mpj.ui.di.ActivityEntryPoint as a Hilt ActivityComponent
 * entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = "dagger.hilt.android.components.ActivityComponent",
  entryPoints = "mpj.ui.di.ActivityEntryPoint"
)
public class ActivityEntryPointRegistration {}
