/*
 * Provides ConnectionStatus2 by handing the application Context to
 * NetworkModule.INSTANCE.provideConnectivityChecker. get() resolves the Context provider and
 * delegates to newInstance.
 */
package mpj.data.di;

import android.content.Context;

import mpj.domain.network.ConnectionStatus2;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class NetworkClientProviderFactory implements dagger.internal.Factory<ConnectionStatus2> {
  public final javax.inject.Provider<Context> contextProvider;

  public NetworkClientProviderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionStatus2 get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkClientProviderFactory create(javax.inject.Provider<Context> contextProvider) {
    return new NetworkClientProviderFactory(contextProvider);
  }

  public static ConnectionStatus2 newInstance(Context context) {
    // checkNotNullFromProvides rejects a null result with an exception, so injection fails instead
    // of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConnectivityChecker(context));
  }
}
