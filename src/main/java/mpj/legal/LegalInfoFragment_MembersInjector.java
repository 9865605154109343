/*
 * Fills three fields of a LegalInfoFragment, an AnalyticsLogger2, a Preferences and a DataLake,
 * each from its own provider. injectMembers asks the providers in that order and passes each value
 * to a static setter that assigns one field directly, so those fields must be accessible from this
 * package. The static setters and create can also be used without going through injectMembers.
 */
package mpj.legal;

import analytics.AnalyticsLogger2;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import datalake.DataLake;

import dagger.MembersInjector;

import preferences.Preferences;

@DaggerGenerated
@QualifierMetadata
public final class LegalInfoFragment_MembersInjector implements MembersInjector<LegalInfoFragment> {
  public final javax.inject.Provider<AnalyticsLogger2> analyticsProvider;

  public final javax.inject.Provider<Preferences> prefsProvider;

  public final javax.inject.Provider<DataLake> dataLakeProvider;

  public LegalInfoFragment_MembersInjector(javax.inject.Provider<AnalyticsLogger2> analyticsProvider,
      javax.inject.Provider<Preferences> prefsProvider, javax.inject.Provider<DataLake> dataLakeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.dataLakeProvider = dataLakeProvider;
  }

  @Override
  public void injectMembers(LegalInfoFragment instance) {
    // Each get happens just before its field is set, so if a later provider throws, earlier fields
    // are already filled.
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDataLake(instance, dataLakeProvider.get());
  }

  public static MembersInjector<LegalInfoFragment> create(
      javax.inject.Provider<AnalyticsLogger2> analyticsProvider, javax.inject.Provider<Preferences> prefsProvider,
      javax.inject.Provider<DataLake> dataLakeProvider) {
    return new LegalInfoFragment_MembersInjector(analyticsProvider, prefsProvider, dataLakeProvider);
  }

  @InjectedFieldSignature("mpj.legal.LegalInfoFragment.analytics")
  public static void injectAnalytics(LegalInfoFragment instance, AnalyticsLogger2 analytics) {
    // Stores the value as given, with no null check.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("mpj.legal.LegalInfoFragment.prefs")
  public static void injectPrefs(LegalInfoFragment instance, Preferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("mpj.legal.LegalInfoFragment.dataLake")
  public static void injectDataLake(LegalInfoFragment instance, DataLake dataLake) {
    instance.dataLake = dataLake;
  }
}
