package mpj.data.di

import android.app.Application
import android.content.Context
import mpj.data.SharedFactory
import preferences.Preferences
import storage.PreferencesConfig

/**
 * Dagger module for providing Storage related dependencies.
 */
@lh.h_2
@nh.e_2([ci.a_2::class])
object StorageModule {

  @lh.i_2
  @pj.f_2
  fun provideSettingsStore(@zh.b_2 context: Context): Preferences {
    val fileName = "myphonak-junior"
    // The cast throws ClassCastException unless the injected context is the Application instance
    // itself.
    val sharedPreferences = SharedFactory.createPreferences(
      context = context as Application,
      fileName = fileName
    )
    return SharedFactory.createPreferencesRepository(
      sharedPreferences,
      PreferencesConfig()
    )
  }

}
