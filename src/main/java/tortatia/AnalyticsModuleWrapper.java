/*
 * Empty class whose annotation installs the wrapped AnalyticsModule into Hilt's
 * SingletonComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.analytics.HiltWrapper_AnalyticsModule"
)
public class AnalyticsModuleWrapper {}
