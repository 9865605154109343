/*
 * Hilt entry point installed in the fragment component, which implements it to inject
 * AskPinCodeBottomSheetFragment.
 */
package mpj.profile.parentalcontrol;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = AskPinCodeBottomSheetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AskPinCodeBottomSheetFragmentInjector {
  /**
   * Takes the concrete fragment type, so it fills only that class's injected fields.
   */
  void injectAskPinCodeBottomSheetFragment(AskPinCodeBottomSheetFragment fragment);
}
