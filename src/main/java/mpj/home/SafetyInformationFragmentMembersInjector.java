/*
 * Writes a Preferences value into a SafetyInformationFragment's prefs field, taking it from the
 * stored provider on each injectMembers call.
 */
package mpj.home;

import app.home.SafetyInformationFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import preferences.Preferences;

@DaggerGenerated
@QualifierMetadata
public final class SafetyInformationFragmentMembersInjector implements MembersInjector<SafetyInformationFragment> {
  public final Provider<Preferences> prefsProvider;

  public SafetyInformationFragmentMembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SafetyInformationFragment> create(
      Provider<Preferences> prefsProvider) {
    return new SafetyInformationFragmentMembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(SafetyInformationFragment instance) {
    // One provider call per injection; calling this again overwrites prefs with whatever the
    // provider returns next.
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature(
      value = "app.home.SafetyInformationFragment.prefs"
  )
  public static void injectPrefs(SafetyInformationFragment instance, Preferences prefs) {
    // Usable without a provider; the value is stored unchecked, null included.
    instance.prefs = prefs;
  }
}
