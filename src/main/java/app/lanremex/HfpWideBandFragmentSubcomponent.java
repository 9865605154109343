package app.lanremex;

/**
 * The base fragment casts the result of generatedComponent() to this type before injecting.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HfpWideBandFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface HfpWideBandFragmentSubcomponent {
    void injectHfpWideBandFragment(HfpWideBandFragment hfpWideBandFragment);
}
