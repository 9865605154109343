package mpj.legal;

import analytics.AnalyticsLogger2;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.q_2;

import datalake.DataLake;

import lh.g_2;

import preferences.Preferences;

@e_2
@q_2
public final class LegalInfoFragment_MembersInjector implements g_2<LegalInfoFragment> {
  public final pj.c_2<AnalyticsLogger2> analyticsProvider;

  public final pj.c_2<Preferences> prefsProvider;

  public final pj.c_2<DataLake> dataLakeProvider;

  public LegalInfoFragment_MembersInjector(pj.c_2<AnalyticsLogger2> analyticsProvider,
      pj.c_2<Preferences> prefsProvider, pj.c_2<DataLake> dataLakeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.dataLakeProvider = dataLakeProvider;
  }

  /**
   * Assigns analytics, prefs, then dataLake; if one get() throws, the later fields stay unset.
   */
  @Override
  public void c(LegalInfoFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDataLake(instance, dataLakeProvider.get());
  }

  /**
   * Only stores the three sources; nothing is read until c() runs.
   */
  public static g_2<LegalInfoFragment> create(
      pj.c_2<AnalyticsLogger2> analyticsProvider, pj.c_2<Preferences> prefsProvider,
      pj.c_2<DataLake> dataLakeProvider) {
    return new LegalInfoFragment_MembersInjector(analyticsProvider, prefsProvider, dataLakeProvider);
  }

  /**
   * Assigns the field directly, so analytics, prefs and dataLake must stay non-private in
   * LegalInfoFragment.
   */
  @InjectedFieldSignature("mpj.legal.LegalInfoFragment.analytics")
  public static void injectAnalytics(LegalInfoFragment instance, AnalyticsLogger2 analytics) {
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
