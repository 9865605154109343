/*
 * Empty class whose annotation registers Hilt's ViewWithFragmentComponentBuilderEntryPoint on the
 * FragmentComponent, so view-with-fragment components can be built from it.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
public class ViewWithFragmentComponentBuilderRegistration {}
