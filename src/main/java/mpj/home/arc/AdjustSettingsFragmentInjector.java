package mpj.home.arc;

@bi.a_2(
    topLevelClass = AdjustSettingsFragment.class
)
@di.e_2
@nh.e_2({
    ph.c_2.class
})
public interface AdjustSettingsFragmentInjector {
  void inject(AdjustSettingsFragment fragment);
}
