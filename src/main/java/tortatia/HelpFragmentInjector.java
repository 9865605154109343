/*
 * Empty class whose annotation adds the HelpFragment generated injector to Hilt's
 * FragmentComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.help.HelpFragment_GeneratedInjector"
)
public class HelpFragmentInjector {}
