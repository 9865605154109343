package mpj.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import preferences.Preferences;

/**
 * Sets the single prefs field of SafetyInformationFragment.
 */
@DaggerGenerated
@QualifierMetadata
public final class SafetyInformationFragmentMembersInjector implements g_2<SafetyInformationFragment> {
  public final c_2<Preferences> prefsProvider;

  public SafetyInformationFragmentMembersInjector(c_2<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static g_2<SafetyInformationFragment> create(
      c_2<Preferences> prefsProvider) {
    return new SafetyInformationFragmentMembersInjector(prefsProvider);
  }

  @Override
  public void c(SafetyInformationFragment instance) {
    // The provider is queried on every call, so a second call replaces prefs.
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature(
      value = "mpj.home.SafetyInformationFragment.prefs"
  )
  public static void injectPrefs(SafetyInformationFragment instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
