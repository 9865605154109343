/*
 * Builds the DataLake binding from three inputs: the application Context, Preferences and a
 * UserAgentProvider held in the field named networkClientProvider. get() resolves them left to
 * right, and newInstance passes them to DataLakeModule.INSTANCE.provideDataLake.
 */
package mpj.data.di;

import android.content.Context;

import datalake.DataLake;
import mpj.data.network.UserAgentProvider;
import preferences.Preferences;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class ContextRepositoryFactory implements dagger.internal.Factory<DataLake> {
  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<Preferences> prefsProvider;

  /**
   * Typed as UserAgentProvider despite the field name; newInstance takes the same type as its
   * networkClient parameter.
   */
  public final javax.inject.Provider<UserAgentProvider> networkClientProvider;

  public ContextRepositoryFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Preferences> prefsProvider, javax.inject.Provider<UserAgentProvider> networkClientProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public DataLake get() {
    // Providers are resolved in argument order, so if the context provider throws, the other two
    // are never asked.
    return newInstance(contextProvider.get(), prefsProvider.get(), networkClientProvider.get());
  }

  public static ContextRepositoryFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Preferences> prefsProvider, javax.inject.Provider<UserAgentProvider> networkClientProvider) {
    return new ContextRepositoryFactory(contextProvider, prefsProvider, networkClientProvider);
  }

  public static DataLake newInstance(Context context, Preferences prefs,
      UserAgentProvider networkClient) {
    // A null result from provideDataLake becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DataLakeModule.INSTANCE.provideDataLake(context, prefs, networkClient));
  }
}
