/*
 * Empty class whose annotation installs the wrapped mpj.data ReleaseModule into Hilt's
 * SingletonComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.HiltWrapper_ReleaseModule"
)
public class DataReleaseModuleWrapper {}
