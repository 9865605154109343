package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the PinBackupQuestionFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.profile.parentalcontrol.PinBackupQuestionFragment_GeneratedInjector"
)
public class PinBackupQuestionFragmentInjector {}
