/*
 * Builds the customise screen's view model factory from the activity's dependencies, which are
 * read when the view model is created.
 */
package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.domain.customization.ImageSize
import mpj.ui.screens.customize.CustomizeViewModel

internal fun CustomizeViewModel.Companion.provideCustomizeFactory(context: Context) = viewModelFactory {
    addInitializer(CustomizeViewModel::class) {
        val appDeps = context.appDependencies()
        // The image size comes from the density of this context's display, so device images are
        // requested for the screen that shows them.
        CustomizeViewModel(
            sdk = appDeps.getHealthSdk(),
            analytics = appDeps.getAnalyticsLogger(),
            networkRepository = appDeps.getConnectionStatus(),
            prefs = appDeps.getPreferences(),
            getDeviceImages = appDeps.getDeviceImages(),
            logger = appDeps.getLogger(),
            imageCacheRepository = appDeps.getImageCacheRepository(),
            imageSize = ImageSize.fromDpi(context.resources.displayMetrics.densityDpi)
        )
    }
}
