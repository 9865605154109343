/*
 * Supplies UserAgentProvider from the application Context through
 * BackendModule.INSTANCE.provideUserAgentProvider and null-checks the result. NetworkApiFactory,
 * ContextRepositoryFactory and SdkFactory all take this type as an input.
 */
package mpj.data.di;

import android.content.Context;

import mpj.data.network.UserAgentProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class NetworkClientFactory implements dagger.internal.Factory<UserAgentProvider> {
  public final javax.inject.Provider<Context> contextProvider;

  public NetworkClientFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentProvider get() {
    // This class holds no shared instance; each call reaches the module again.
    return newInstance(contextProvider.get());
  }

  public static NetworkClientFactory create(javax.inject.Provider<Context> contextProvider) {
    return new NetworkClientFactory(contextProvider);
  }

  public static UserAgentProvider newInstance(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BackendModule.INSTANCE.provideUserAgentProvider(context));
  }
}
