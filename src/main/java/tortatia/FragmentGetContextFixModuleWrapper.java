/*
 * Empty class whose annotation installs Hilt's wrapped FragmentGetContextFixModule into the
 * SingletonComponent during dependency aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class FragmentGetContextFixModuleWrapper {}
