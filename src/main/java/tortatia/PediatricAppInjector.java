package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PediatricApp injector under SingletonComponent, the application-level component.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "mpj.PediatricApp_GeneratedInjector"
)
public class PediatricAppInjector {}
