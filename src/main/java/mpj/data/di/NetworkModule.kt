package mpj.data.di

import android.content.Context
import android.net.ConnectivityManager
import mpj.data.network.NetworkConnectivity
import mpj.domain.network.ConnectionStatus2

/**
 * Dagger module for providing Network related dependencies.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object NetworkModule {

  @dagger.Provides
  @javax.inject.Singleton
  fun provideConnectivityChecker(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): ConnectionStatus2 {
    // Throws IllegalArgumentException during injection if no ConnectivityManager is returned.
    val cm = requireNotNull(androidx.core.content.ContextCompat.getSystemService(context, ConnectivityManager::class.java))
    return NetworkConnectivity(cm)
  }

}
