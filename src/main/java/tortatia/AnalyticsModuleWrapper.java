package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_AnalyticsModule under SingletonComponent; only the annotation carries data.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.analytics.HiltWrapper_AnalyticsModule"
)
public class AnalyticsModuleWrapper {}
