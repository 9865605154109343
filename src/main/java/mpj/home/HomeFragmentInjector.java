package mpj.home;

/**
 * Entry point that injectIfNeeded casts the component to, for HomeFragment.
 */
@bi.a_2(
    topLevelClass = HomeFragment.class
)
@di.e_2
@nh.e_2({
    ph.c_2.class
})
public interface HomeFragmentInjector {
  void inject(HomeFragment fragment);
}
