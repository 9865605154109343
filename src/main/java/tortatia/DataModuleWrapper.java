package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_DataModule under SingletonComponent; only the annotation matters here.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_DataModule"
)
public class DataModuleWrapper {}
