/*
 * Entry point installed in the fragment component; AdjustSettingsFragmentBase casts its component
 * to this type and calls inject with itself.
 */
package mpj.home.arc;

import app.home.adjustsettings.AdjustSettingsFragment;
import app.home.adjustsettings.AdjustSettingsPresenter;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AdjustSettingsFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({
    dagger.hilt.android.components.FragmentComponent.class
})
public interface AdjustSettingsFragmentInjector {
  void inject(AdjustSettingsFragment fragment);
}
