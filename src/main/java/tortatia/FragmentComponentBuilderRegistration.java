/*
 * Empty class whose annotation registers Hilt's FragmentComponentBuilderEntryPoint on the
 * ActivityComponent, letting fragment components be built from an activity's component.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class FragmentComponentBuilderRegistration {}
