package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the FragmentGetContextFix module wrapper under SingletonComponent; body is empty.
 */
@AggregatedDependencies(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class FragmentGetContextFixModuleWrapper {}
