/*
 * Empty class whose annotation installs the wrapped mpj ReleaseModule into Hilt's
 * SingletonComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.HiltWrapper_ReleaseModule"
)
public class AppReleaseModuleWrapper {}
