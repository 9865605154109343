/*
 * Holds an annotation adding the ForgotPinFragment generated injector to Hilt's FragmentComponent
 * as an entry point, for aggregation.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.ForgotPinFragment_GeneratedInjector"
)
public class ForgotPinFragmentInjector {}
