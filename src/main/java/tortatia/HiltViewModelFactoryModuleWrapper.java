/*
 * Empty class whose annotation installs Hilt's wrapped HiltViewModelFactory ViewModelModule into
 * the ViewModelComponent during dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
)
public class HiltViewModelFactoryModuleWrapper {}
