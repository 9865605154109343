package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PediatricService injector under ServiceComponent; the class holds no code.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "mpj.PediatricService_GeneratedInjector"
)
public class PediatricServiceInjector {}
