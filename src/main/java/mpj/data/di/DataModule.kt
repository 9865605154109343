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
import notification.Notifier
import platform.AndroidNotifier
import preferences.Preferences
import worker.BatteryWorkerFactory

/**
 * Dagger module for providing Data related dependencies.
 */
@lh.h_2
@nh.e_2([ci.a_2::class])
internal interface DataModule {

  /**
   * Declared without a body; this exposes the BluetoothRepository as the Toggleable.
   */
  @lh.a_2
  @pj.f_2
  fun provideBluetoothRepository(
    repo: BluetoothRepository
  ): Toggleable

  /**
   * Providers with bodies live in the companion because this module is an interface.
   */
  companion object {

    @lh.i_2
    @pj.f_2
    fun provideStorage(
      @zh.b_2 context: Context,
      prefs: Preferences,
    ): BadgeStore {
      // The cast throws ClassCastException unless the context is the Application.
      return SharedFactory.createBadgeRepository(
        context = context as Application,
        prefs = prefs
      )
    }

    @lh.i_2
    @pj.f_2
    fun provideWorkerFactory(
      @zh.b_2 context: Context,
    ): BatteryWorkerFactory {
      return BatteryRepository(context = context)
    }

    @lh.i_2
    @pj.f_2
    fun provideImageCacheRepository(
      @zh.b_2 context: Context,
    ): ImageCacheRepository {
      // This captures Coil's singleton at creation time, so a loader installed later by trimCache
      // is not used here.
      return CoilImageCacheRepository(
        appContext = context,
        imageLoader = Coil.imageLoader(context)
      )
    }

    @lh.i_2
    @pj.f_2
    fun provideNotifier(
      @zh.b_2 context: Context,
    ): Notifier {
      return AndroidNotifier(context = context)
    }
  }

}
