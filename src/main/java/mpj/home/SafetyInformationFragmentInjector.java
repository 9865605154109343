package mpj.home;

/**
 * Entry point that injectIfNeeded casts the component to, for SafetyInformationFragment.
 */
@bi.a_2(
    topLevelClass = SafetyInformationFragment.class
)
@di.e_2
@nh.e_2({
    ph.c_2.class
})
public interface SafetyInformationFragmentInjector {
  void inject(SafetyInformationFragment fragment);
}
