/*
 * Empty class whose annotation installs the wrapped DataModule into Hilt's SingletonComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_DataModule"
)
public class DataModuleWrapper {}
