/*
 * Builds the HealthSdk binding from four inputs: the application Context, a Logger2, a DataLake
 * and a UserAgentProvider. get() resolves the providers in that order, and newInstance passes the
 * values to SdkModule.INSTANCE.provideSdkWrapper, null-checking the result. DataLake is also the
 * type that ContextRepositoryFactory produces, and that factory itself needs a UserAgentProvider.
 */
package mpj.data.di;

import android.content.Context;

import datalake.DataLake;
import app.logging2.Logger2;
import mpj.data.network.UserAgentProvider;
import sdk.HealthSdk;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class SdkFactory implements dagger.internal.Factory<HealthSdk> {
  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<Logger2> loggerProvider;

  /**
   * Named repositoryProvider but yields a DataLake, matching the repository parameter of
   * newInstance.
   */
  public final javax.inject.Provider<DataLake> repositoryProvider;

  public final javax.inject.Provider<UserAgentProvider> networkClientProvider;

  public SdkFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Logger2> loggerProvider,
      javax.inject.Provider<DataLake> repositoryProvider, javax.inject.Provider<UserAgentProvider> networkClientProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public HealthSdk get() {
    // If an earlier provider throws, the later ones are never asked.
    return newInstance(contextProvider.get(), loggerProvider.get(), repositoryProvider.get(), networkClientProvider.get());
  }

  public static SdkFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Logger2> loggerProvider, javax.inject.Provider<DataLake> repositoryProvider,
      javax.inject.Provider<UserAgentProvider> networkClientProvider) {
    return new SdkFactory(contextProvider, loggerProvider, repositoryProvider, networkClientProvider);
  }

  public static HealthSdk newInstance(Context context, Logger2 logger, DataLake repository,
      UserAgentProvider networkClient) {
    // Throws if provideSdkWrapper returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideSdkWrapper(context, logger, repository, networkClient));
  }
}
