/*
 * Sets the OnBackPressedManager field of a CustomizeFragment from a provider. injectMembers asks
 * the provider on each call and hands the value to the static setter, which writes the field
 * directly, so that field must be accessible from this package; create is the same as calling the
 * constructor.
 */
package app.lanremex;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.OnBackPressedManager;

@DaggerGenerated
@QualifierMetadata
public final class CustomizeFragment_MembersInjector implements MembersInjector<CustomizeFragment> {
  public final javax.inject.Provider<OnBackPressedManager> onBackPressedManagerProvider;

  public CustomizeFragment_MembersInjector(
      javax.inject.Provider<OnBackPressedManager> onBackPressedManagerProvider) {
    this.onBackPressedManagerProvider = onBackPressedManagerProvider;
  }

  @Override
  public void injectMembers(CustomizeFragment instance) {
    // No null check: whatever the provider returns is stored.
    injectOnBackPressedManager(instance, onBackPressedManagerProvider.get());
  }

  public static MembersInjector<CustomizeFragment> create(
      javax.inject.Provider<OnBackPressedManager> onBackPressedManagerProvider) {
    return new CustomizeFragment_MembersInjector(onBackPressedManagerProvider);
  }

  @InjectedFieldSignature("mpj.lanremex.CustomizeFragment.onBackPressedManager")
  public static void injectOnBackPressedManager(CustomizeFragment instance,
      OnBackPressedManager onBackPressedManager) {
    instance.onBackPressedManager = onBackPressedManager;
  }
}
