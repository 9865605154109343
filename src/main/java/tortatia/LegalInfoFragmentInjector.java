package tortatia;

import hiltdeps.AggregatedDependencies;

/**
 * Lists the LegalInfoFragment injector as a FragmentComponent entry point.
 */
@AggregatedDependencies(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "mpj.legal.LegalInfoFragment_GeneratedInjector"
)
public class LegalInfoFragmentInjector {}
