/*
 * Builds the app-wide DataLake. A dispatcher is created from a config that carries identity
 * credentials, a dispatcher URL and the user agent string. Event upload is switched on or off from
 * the stored consent preference, and the dispatcher is then wrapped in a RemoteControlController,
 * which is returned as the DataLake.
 */
package mpj.data.di

import android.content.Context
import app.remotecontrol.RemoteControlController
import com.galneren.galvemex.datalake.CoreDispatcher
import com.galneren.galvemex.datalake.DataLakeConfig
import com.galneren.galvemex.datalake.DispatcherFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import datalake.DataLake
import mpj.data.network.UserAgentProvider
import javax.inject.Singleton
import preferences.Preferences

/**
 * Dagger module for providing Data Lake related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataLakeModule {

  @Provides
  @Singleton
  fun provideDataLake(
    @ApplicationContext context: Context,
    prefs: Preferences,
    userAgentProvider: UserAgentProvider
  ): DataLake {
    val dispatcherFactory = DispatcherFactory(context)
    val userAgent = userAgentProvider.buildUserAgent().toUserAgentString()

    // Initialize the data lake dispatcher.
    val config = DataLakeConfig(
      System.getProperty("mpj.identity.url", "https://identity.vendor.example/"),
      "YOUR_CLIENT_ID",
      "YOUR_CLIENT_SECRET",
      "client_credentials",
      System.getProperty("mpj.dispatcher.url", "https://dispatcher.vendor.example"),
      userAgent
    )
    val dispatcher = dispatcherFactory.createDispatcher(false, config, true, true)

    // Sync events upload state with Preferences state.
    val enabled = prefs.helpUsImproveAgreed
    // The preference is read only once, when Hilt first builds this singleton, and nothing here
    // follows later changes to helpUsImproveAgreed.
    CoreDispatcher.setEnabled(enabled)

    return RemoteControlController(dispatcher)
  }

}
