package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_DataLakeModule under SingletonComponent; only the annotation matters.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_DataLakeModule"
)
public class DataLakeModuleWrapper {}
