/*
 * Provides the app-wide Preferences store. The shared factory creates named preferences from the
 * application, and a repository with a default PreferencesConfig wraps them.
 */
package mpj.data.di

import android.app.Application
import android.content.Context
import mpj.data.SharedFactory
import preferences.Preferences
import storage.PreferencesConfig

/**
 * Dagger module for providing Storage related dependencies.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object StorageModule {

  @dagger.Provides
  @javax.inject.Singleton
  fun provideSettingsStore(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): Preferences {
    // This name is handed to createPreferences and selects which stored preferences back the
    // Preferences repository.
    val fileName = "myphonak-junior"
    val sharedPreferences = SharedFactory.createPreferences(
      context = context as Application,
      name = fileName
    )
    return SharedFactory.createPreferencesRepository(
      sharedPreferences,
      PreferencesConfig()
    )
  }

}
