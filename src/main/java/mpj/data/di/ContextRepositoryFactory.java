package mpj.data.di;

import android.content.Context;

import datalake.DataLake;
import mpj.data.network.UserAgentProvider;
import preferences.Preferences;

/**
 * Builds the DataLake from Context, Preferences and a UserAgentProvider through DataLakeModule. A
 * null from the module throws NullPointerException.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class ContextRepositoryFactory implements dagger.internal.Factory<DataLake> {
  public final pj.c_2<Context> contextProvider;

  public final pj.c_2<Preferences> prefsProvider;

  public final pj.c_2<UserAgentProvider> networkClientProvider;

  public ContextRepositoryFactory(pj.c_2<Context> contextProvider,
      pj.c_2<Preferences> prefsProvider, pj.c_2<UserAgentProvider> networkClientProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public DataLake get() {
    // Arguments are fetched left to right, so if fetching Preferences throws, the
    // UserAgentProvider is never requested and no DataLake is built.
    return newInstance(contextProvider.get(), prefsProvider.get(), networkClientProvider.get());
  }

  public static ContextRepositoryFactory create(pj.c_2<Context> contextProvider,
      pj.c_2<Preferences> prefsProvider, pj.c_2<UserAgentProvider> networkClientProvider) {
    return new ContextRepositoryFactory(contextProvider, prefsProvider, networkClientProvider);
  }

  public static DataLake newInstance(Context context, Preferences prefs,
      UserAgentProvider networkClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DataLakeModule.INSTANCE.provideDataLake(context, prefs, networkClient));
  }
}
