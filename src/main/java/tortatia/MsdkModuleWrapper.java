package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_MsdkModule under SingletonComponent; only the annotation carries data.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_MsdkModule"
)
public class MsdkModuleWrapper {}
