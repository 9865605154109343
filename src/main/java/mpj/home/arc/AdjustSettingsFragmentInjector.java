package mpj.home.arc;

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
