package mpj.lanremex.programs;

/**
 * generatedComponent() must return a component implementing this interface, because injectIfNeeded casts to it.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyProgramsFragment.class)
public interface MyProgramsFragmentInjector {

    void inject(MyProgramsFragment myProgramsFragment);
}
