/*
 * Empty class whose annotation installs the wrapped AppModule into Hilt's SingletonComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.di.HiltWrapper_AppModule"
)
public class AppModuleWrapper {}
