package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_AppRatingModule under SingletonComponent; only the annotation carries data.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.apprating.HiltWrapper_AppRatingModule"
)
public class AppRatingModuleWrapper {}
