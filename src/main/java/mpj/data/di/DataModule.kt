/*
 * Wires the data-layer implementations into the singleton graph. The interface binds
 * BluetoothRepository as the Toggleable, while the companion supplies the badge store, the battery
 * worker factory, the Coil-backed image cache and the notifier, each built from the application
 * context.
 */
package mpj.data.di

import android.app.Application
import android.content.Context
import app.badge.BadgeStore
import battery.BatteryRepository
import coil.Coil
import feature.Toggleable
import mpj.data.SharedFactory
import mpj.data.bluetooth.BluetoothRepository
import mpj.data.customization.CoilImageCacheRepository
import mpj.domain.customization.ImageCacheRepository
import app.AndroidNotificationsRepository as AndroidNotifier
import notifications.LocalStorage as Notifier
import preferences.Preferences
import power.BatteryLevel as BatteryWorkerFactory

/**
 * Dagger module for providing Data related dependencies.
 */
@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
internal interface DataModule {

  @dagger.Binds
  @javax.inject.Singleton
  fun provideBluetoothRepository(
    repo: BluetoothRepository
  ): Toggleable

  companion object {

    @dagger.Provides
    @javax.inject.Singleton
    fun provideStorage(
      @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
      prefs: Preferences,
    ): BadgeStore {
      return SharedFactory.createBadgeRepository(
        context = context as Application,
        prefs = prefs
      )
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideWorkerFactory(
      @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
    ): BatteryWorkerFactory {
      return BatteryRepository(context = context)
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideImageCacheRepository(
      @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
    ): ImageCacheRepository {
      // The repository keeps the loader returned here. CoilImageCacheRepository.trimCache later
      // installs a new singleton through Coil.setImageLoader, but this instance goes on using the
      // loader captured at creation.
      return CoilImageCacheRepository(
        appContext = context,
        imageLoader = Coil.imageLoader(context)
      )
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideNotifier(
      @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
    ): Notifier {
      return AndroidNotifier(appContext = context)
    }
  }

}
