package mpj.ui.di

import android.content.Context
import androidx.lifecycle.viewmodel.viewModelFactory
import mpj.ui.screens.profile.ProfileViewModel

// The factory of the profile view model (moved here from ViewModelFactories.kt, unchanged but for the dependencies they read).

fun ProfileViewModel.Companion.provideProfileFactory(context: Context) = viewModelFactory {
    addInitializer(ProfileViewModel::class) {
        val appDeps = appDependencies(context)
        ProfileViewModel(
            prefs = appDeps.getPreferences(),
            analyticsLogger = appDeps.getAnalyticsLogger(),
            takePictureFromCamera = appDeps.getCameraImagePicker(),
            pickImageFromGallery = appDeps.getGalleryImagePicker(),
        )
    }
}
