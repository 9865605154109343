package mpj.legal;

import di.e_2;

/**
 * The base fragment casts the result of e0() to this type before injecting.
 */
@bi.a_2(topLevelClass = LegalInfoFragment.class)
@e_2
@nh.e_2(ph.c_2.class)
public interface LegalInfoFragmentSubcomponent {
  void injectLegalInfoFragment(LegalInfoFragment legalInfoFragment);
}
