/*
 * Produces the BadgeStore binding. get() resolves the application Context and Preferences, and
 * newInstance forwards them to DataModule.Companion.provideStorage.
 */
package mpj.data.di;

import android.content.Context;

import app.badge.BadgeStore;
import preferences.Preferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class BadgeRepositoryFactory implements dagger.internal.Factory<BadgeStore> {
  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<Preferences> prefsProvider;

  public BadgeRepositoryFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Preferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BadgeStore get() {
    // Every call requests a new store from the module; this factory keeps no instance.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static BadgeRepositoryFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Preferences> prefsProvider) {
    return new BadgeRepositoryFactory(contextProvider, prefsProvider);
  }

  public static BadgeStore newInstance(Context context, Preferences prefs) {
    // checkNotNullFromProvides throws a NullPointerException if provideStorage returns null, so
    // callers never receive a null BadgeStore.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.Companion.provideStorage(context, prefs));
  }
}
