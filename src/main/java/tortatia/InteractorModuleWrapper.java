package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_InteractorModule under SingletonComponent; only the annotation matters.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.di.HiltWrapper_InteractorModule"
)
public class InteractorModuleWrapper {}
