/*
 * Empty class whose annotation adds the PediatricService generated injector to Hilt's
 * ServiceComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "mpj.PediatricService_GeneratedInjector"
)
public class PediatricServiceInjector {}
