/*
 * Holds an annotation adding the CreateEditPinFragment generated injector to Hilt's
 * FragmentComponent as an entry point.
 */
package tortatia;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.CreateEditPinFragment_GeneratedInjector"
)
public class CreateEditPinFragmentInjector {}
