package mpj.data.di

import adapter.DataLakeAdapter
import android.content.Context
import com.galneren.galvemex.datalake.CoreDispatcher
import com.galneren.galvemex.datalake.b_2
import com.galneren.galvemex.datalake.c_2
import datalake.DataLake
import mpj.data.network.UserAgentProvider
import preferences.Preferences

/**
 * Dagger module for providing Data Lake related dependencies.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object DataLakeModule {

  @dagger.Provides
  @javax.inject.Singleton
  fun provideDataLake(
    @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
    prefs: Preferences,
    userAgentProvider: UserAgentProvider
  ): DataLake {
    val dispatcherFactory = c_2(context)
    val userAgent = userAgentProvider.buildUserAgent().toUserAgentString()

    // Initialize the data lake dispatcher.
    val config = b_2(
      System.getProperty("mpj.identity.url", "https://identity.vendor.example/"),
      "YOUR_CLIENT_ID",
      "YOUR_CLIENT_SECRET",
      "client_credentials",
      System.getProperty("mpj.dispatcher.url", "https://dispatcher.vendor.example"),
      userAgent
    )
    val dispatcher = dispatcherFactory.a(false, config, true, true)

    // Sync events upload state with Preferences state.
    val enabled = prefs.isEventsUploadEnabled()
    // The preference is read once, when the data lake is created; later changes are not applied
    // here.
    CoreDispatcher.d = enabled

    // Callers get the dispatcher only through the DataLake type.
    return DataLakeAdapter(dispatcher)
  }

}
