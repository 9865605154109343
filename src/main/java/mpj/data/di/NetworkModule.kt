package mpj.data.di

import android.content.Context
import android.net.ConnectivityManager
import mpj.data.network.NetworkConnectivity
import mpj.domain.network.ConnectionStatus2

/**
 * Dagger module for providing Network related dependencies.
 */
@lh.h_2
@nh.e_2([ci.a_2::class])
object NetworkModule {

  @lh.i_2
  @pj.f_2
  fun provideConnectivityChecker(@zh.b_2 context: Context): ConnectionStatus2 {
    // Throws IllegalArgumentException during injection if no ConnectivityManager is returned.
    val cm = requireNotNull(e2.d_2.r(context, ConnectivityManager::class.java))
    return NetworkConnectivity(cm)
  }

}
