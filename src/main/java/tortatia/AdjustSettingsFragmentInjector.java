/*
 * Holds an annotation adding the AdjustSettingsFragment generated injector to Hilt's
 * FragmentComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.home.arc.AdjustSettingsFragment_GeneratedInjector"
)
public class AdjustSettingsFragmentInjector {}
