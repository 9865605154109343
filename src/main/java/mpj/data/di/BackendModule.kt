/*
 * Supplies the app-wide backend repository and the user agent provider it depends on. The
 * repository is built from an identity-server config and an API-server config, each tagged with
 * the same user agent string, and both configs go to the shared factory together with a debug
 * logger.
 */
package mpj.data.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.logging2.Logger2
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerConfig
import mpj.data.SharedFactory
import mpj.data.network.UserAgentProvider
import mpj.domain.network.BackendRepository2
import javax.inject.Singleton

/**
 * Dagger module for providing Backend-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object BackendModule {

  @Provides
  @Singleton
  fun provideBackendRepository(
    userAgentProvider: UserAgentProvider,
    logger: Logger2
  ): BackendRepository2 {
    // The base URL is read from a JVM system property and falls back to the given default when
    // that property is unset, so a build or test can redirect it without code changes.
    val identityConfig = IdentityServerConfig(
      baseUrl = System.getProperty("mpj.identity.url", "https://identity.vendor.example/"),
      clientId = "YOUR_CLIENT_ID",
      clientSecret = "YOUR_CLIENT_SECRET",
      grantType = "client_credentials",
      userAgent = userAgentProvider.buildUserAgent().toUserAgentString(),
    )
    val apiConfig = ApiServerConfig(
      baseUrl = System.getProperty("mpj.api.url", "https://api.vendor.example/"),
      apiKey = "YOUR_SUBSCRIPTION_KEY",
      userAgent = userAgentProvider.buildUserAgent().toUserAgentString(),
    )
    return SharedFactory.createBackendRepository(
      identityServerConfig = identityConfig,
      apiServerConfig = apiConfig,
      log = logger::debug
    )
  }

  @Provides
  @Singleton
  fun provideUserAgentProvider(@ApplicationContext context: Context): UserAgentProvider {
    // The cast assumes the injected application context is the Application instance; any other
    // context would throw ClassCastException during injection.
    return UserAgentProvider(context as Application)
  }

}
