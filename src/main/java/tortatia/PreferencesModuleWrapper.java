package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists HiltWrapper_PreferencesModule under SingletonComponent; the class holds no code.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "mpj.data.di.HiltWrapper_PreferencesModule"
)
public class PreferencesModuleWrapper {}
