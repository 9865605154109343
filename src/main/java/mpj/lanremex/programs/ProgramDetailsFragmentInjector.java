package mpj.lanremex.programs;

/**
 * generatedComponent() must return a component implementing this interface, because injectIfNeeded casts to it.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ProgramDetailsFragment.class)
public interface ProgramDetailsFragmentInjector {

    void inject(ProgramDetailsFragment programDetailsFragment);
}
