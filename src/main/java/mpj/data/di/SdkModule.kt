/*
 * Builds the HealthSdk singleton as an SdkWrapper. The app's user agent is converted into the
 * SDK's own UserAgent type, and an MsdkConfig of credentials and service endpoints is assembled.
 * Both go to the wrapper along with the logger, the application context and the DataLake.
 */
package mpj.data.di

import android.content.Context
import datalake.DataLake
import app.logging2.Logger2
import mpj.data.network.UserAgentProvider
import mpj.msdk.impl.MsdkConfig
import mpj.msdk.impl.SdkWrapper
import mpj.msdk.impl.UserAgent
import sdk.HealthSdk

/**
 * Dagger module for providing SDK related dependencies.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object SdkModule {

  @dagger.Provides
  @javax.inject.Singleton
  fun provideSdkWrapper(
    @dagger.hilt.android.qualifiers.ApplicationContext appContext: Context,
    logger: Logger2,
    dataLake: DataLake,
    userAgentProvider: UserAgentProvider
  ): HealthSdk {

    val userAgent = userAgentProvider.buildUserAgent()

    // The field-by-field copy is needed because the SDK takes its own UserAgent type rather than
    // the one built by UserAgentProvider.
    val msdkUserAgent = UserAgent(
      productName = userAgent.productName,
      productVersion = userAgent.productVersion,
      buildNumber = userAgent.buildNumber,
      comment = userAgent.comment
    )

    // The arguments are positional, and only the rendezvous URL can be overridden through a system
    // property.
    val config = MsdkConfig(
      "YOUR_SUBSCRIPTION_KEY",
      System.getProperty("mpj.rendezvous.url", "https://api.vendor.example/features/rendezvous"),
      "https://signaling-liveswitch.vendor.example",
      "https://api.vendor.example/features/fitting-processing/fittingstate",
      "YOUR_CLIENT_ID",
      "YOUR_CLIENT_SECRET",
      "",
      "https://identity.vendor.example/connect/token",
      msdkUserAgent,
    )

    return SdkWrapper(
      msdkConfig = config,
      logger = logger,
      appContext = appContext,
      dataLake = dataLake
    )

  }

}
