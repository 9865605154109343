/*
 * Supplies a single ConnectionStatus2 backed by the platform ConnectivityManager.
 */
package mpj.data.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import mpj.data.network.NetworkConnectivity
import mpj.domain.network.ConnectionStatus2

/**
 * Dagger module for providing Network related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

  @Provides
  @Singleton
  fun provideConnectivityChecker(@ApplicationContext context: Context): ConnectionStatus2 {
    // requireNotNull throws IllegalArgumentException at injection time if the system service is
    // unavailable, rather than passing null into NetworkConnectivity.
    val cm = requireNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java))
    return NetworkConnectivity(cm)
  }

}
