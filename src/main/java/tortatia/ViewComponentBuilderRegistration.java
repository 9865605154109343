/*
 * Empty class whose annotation registers Hilt's ViewComponentBuilderEntryPoint on the
 * ActivityComponent, so view components can be built from it.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class ViewComponentBuilderRegistration {}
