package app.lanremex;

/**
 * The base fragment casts the result of e0() to this type before injecting.
 */
@bi.a_2(topLevelClass = AutoOnFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface AutoOnFragmentSubcomponent {
    void injectAutoOnFragment(AutoOnFragment autoOnFragment);
}
