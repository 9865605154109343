/*
 * Builds BackendRepository2 for Dagger from a UserAgentProvider and a Logger2. get() resolves
 * both, and newInstance passes them to BackendModule.INSTANCE.provideBackendRepository. Unlike
 * most factories here it needs no Context, and its QualifierMetadata lists no qualifier.
 */
package mpj.data.di;

import app.logging2.Logger2;
import mpj.data.network.UserAgentProvider;
import mpj.domain.network.BackendRepository2;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class NetworkApiFactory implements dagger.internal.Factory<BackendRepository2> {
  public final javax.inject.Provider<UserAgentProvider> networkClientProvider;

  public final javax.inject.Provider<Logger2> loggerProvider;

  public NetworkApiFactory(javax.inject.Provider<UserAgentProvider> networkClientProvider,
      javax.inject.Provider<Logger2> loggerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BackendRepository2 get() {
    // Following argument order, the UserAgentProvider is resolved before the Logger2.
    return newInstance(networkClientProvider.get(), loggerProvider.get());
  }

  public static NetworkApiFactory create(javax.inject.Provider<UserAgentProvider> networkClientProvider,
      javax.inject.Provider<Logger2> loggerProvider) {
    return new NetworkApiFactory(networkClientProvider, loggerProvider);
  }

  public static BackendRepository2 newInstance(UserAgentProvider networkClient,
      Logger2 logger) {
    // A null from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(BackendModule.INSTANCE.provideBackendRepository(networkClient, logger));
  }
}
