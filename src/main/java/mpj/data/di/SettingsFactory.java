/*
 * Provides LocalStorage from the application Context by calling
 * DataModule.Companion.provideNotifier and null-checking the result.
 */
package mpj.data.di;

import android.content.Context;

import notifications.LocalStorage;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class SettingsFactory implements dagger.internal.Factory<LocalStorage> {
  public final javax.inject.Provider<Context> contextProvider;

  public SettingsFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    // Each call reaches the module anew; this class keeps no instance, so any scoping has to come
    // from elsewhere.
    return newInstance(contextProvider.get());
  }

  public static SettingsFactory create(javax.inject.Provider<Context> contextProvider) {
    return new SettingsFactory(contextProvider);
  }

  public static LocalStorage newInstance(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.Companion.provideNotifier(context));
  }
}
