package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the ForgotPinFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.ForgotPinFragment_GeneratedInjector"
)
public class ForgotPinFragmentInjector {}
