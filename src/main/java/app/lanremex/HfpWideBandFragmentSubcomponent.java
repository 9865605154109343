package app.lanremex;

/**
 * The base fragment casts the result of e0() to this type before injecting.
 */
@bi.a_2(topLevelClass = HfpWideBandFragment.class)
@di.e_2
@nh.e_2(ph.c_2.class)
public interface HfpWideBandFragmentSubcomponent {
    void injectHfpWideBandFragment(HfpWideBandFragment hfpWideBandFragment);
}
