package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the CreateEditPinFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.CreateEditPinFragment_GeneratedInjector"
)
public class CreateEditPinFragmentInjector {}
