package app.lanremex;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.q_2;

import lh.g_2;

import app.OnBackPressedManager;

@e_2
@q_2
public final class CustomizeFragment_MembersInjector implements g_2<CustomizeFragment> {
  /**
   * Read once per c() call, and the result is written straight into the fragment.
   */
  public final pj.c_2<OnBackPressedManager> onBackPressedManagerProvider;

  public CustomizeFragment_MembersInjector(
      pj.c_2<OnBackPressedManager> onBackPressedManagerProvider) {
    this.onBackPressedManagerProvider = onBackPressedManagerProvider;
  }

  @Override
  public void c(CustomizeFragment instance) {
    // Calls get() anew on each injection; this class keeps no earlier result.
    injectOnBackPressedManager(instance, onBackPressedManagerProvider.get());
  }

  public static g_2<CustomizeFragment> create(
      pj.c_2<OnBackPressedManager> onBackPressedManagerProvider) {
    return new CustomizeFragment_MembersInjector(onBackPressedManagerProvider);
  }

  /**
   * Direct field assignment, so onBackPressedManager must not be private in CustomizeFragment.
   */
  @InjectedFieldSignature("mpj.lanremex.CustomizeFragment.onBackPressedManager")
  public static void injectOnBackPressedManager(CustomizeFragment instance,
      OnBackPressedManager onBackPressedManager) {
    instance.onBackPressedManager = onBackPressedManager;
  }
}
