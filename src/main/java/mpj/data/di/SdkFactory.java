package mpj.data.di;

import android.content.Context;

import datalake.DataLake;
import app.logging2.Logger2;
import mpj.data.network.UserAgentProvider;
import sdk.HealthSdk;

/**
 * Builds the HealthSdk through SdkModule from four inputs. Despite the field name,
 * repositoryProvider supplies a DataLake. A null from the module throws NullPointerException.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class SdkFactory implements dagger.internal.Factory<HealthSdk> {
  public final pj.c_2<Context> contextProvider;

  public final pj.c_2<Logger2> loggerProvider;

  public final pj.c_2<DataLake> repositoryProvider;

  public final pj.c_2<UserAgentProvider> networkClientProvider;

  public SdkFactory(pj.c_2<Context> contextProvider, pj.c_2<Logger2> loggerProvider,
      pj.c_2<DataLake> repositoryProvider, pj.c_2<UserAgentProvider> networkClientProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public HealthSdk get() {
    // The four values are fetched left to right. If one throws, the later ones are never requested
    // and no HealthSdk is built.
    return newInstance(contextProvider.get(), loggerProvider.get(), repositoryProvider.get(), networkClientProvider.get());
  }

  public static SdkFactory create(pj.c_2<Context> contextProvider,
      pj.c_2<Logger2> loggerProvider, pj.c_2<DataLake> repositoryProvider,
      pj.c_2<UserAgentProvider> networkClientProvider) {
    return new SdkFactory(contextProvider, loggerProvider, repositoryProvider, networkClientProvider);
  }

  public static HealthSdk newInstance(Context context, Logger2 logger, DataLake repository,
      UserAgentProvider networkClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SdkModule.INSTANCE.provideSdkWrapper(context, logger, repository, networkClient));
  }
}
