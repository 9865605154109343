package mpj.legal;

/**
 * The base fragment casts the result of generatedComponent() to this type before injecting.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LegalInfoFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface LegalInfoFragmentSubcomponent {
  void injectLegalInfoFragment(LegalInfoFragment legalInfoFragment);
}
