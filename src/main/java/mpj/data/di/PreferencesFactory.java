/*
 * Provides Preferences from the application Context through
 * StorageModule.INSTANCE.provideSettingsStore. Several factories here take Preferences as an
 * input.
 */
package mpj.data.di;

import android.content.Context;

import preferences.Preferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class PreferencesFactory implements dagger.internal.Factory<Preferences> {
  public final javax.inject.Provider<Context> contextProvider;

  public PreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static Preferences newInstance(Context context) {
    // A null settings store from the module raises an exception; nothing is cached here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideSettingsStore(context));
  }
}
