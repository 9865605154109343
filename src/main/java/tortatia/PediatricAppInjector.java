/*
 * Empty class whose annotation adds the PediatricApp generated injector to Hilt's
 * SingletonComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "mpj.PediatricApp_GeneratedInjector"
)
public class PediatricAppInjector {}
