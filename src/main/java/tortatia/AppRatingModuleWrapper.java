/*
 * Empty class whose annotation installs the wrapped AppRatingModule into Hilt's
 * SingletonComponent.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.apprating.HiltWrapper_AppRatingModule"
)
public class AppRatingModuleWrapper {}
