/*
 * Declares the single inject call the fragment component must expose;
 * SafetyInformationFragmentBase reaches it by casting its component to this type.
 */
package mpj.home;

import app.home.SafetyInformationFragment;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SafetyInformationFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({
    dagger.hilt.android.components.FragmentComponent.class
})
public interface SafetyInformationFragmentInjector {
  void inject(SafetyInformationFragment fragment);
}
