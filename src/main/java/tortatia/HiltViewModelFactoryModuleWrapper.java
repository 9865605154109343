package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the view model factory module under ViewModelComponent; the body is empty.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
)
public class HiltViewModelFactoryModuleWrapper {}
