/*
 * Builds the gallery and camera image interactors for an activity by combining the activity-scoped
 * result launchers with the application context and DateTimeUtil.
 */
package app.di

import android.content.Context
import android.net.Uri
import app.cropping.CropImage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import interactor.StringRequestHandler
import interactor.StringRequestInteractor
import app.domain.DateTimeUtil
import mpj.interactors.PickImageFromGallery
import mpj.interactors.TakePictureFromCamera
import app.ui.activitycontract.ActivityContractLauncher

@Module
@InstallIn(ActivityComponent::class)
/**
 * Hilt module for providing the image picking interactors.
 */
object ImagePickerModule {
    /**
     * Not scoped, so each injection gets a new interactor. The launchers it wraps are
     * activity-scoped and shared, including the crop launcher that the camera interactor also
     * receives.
     */
    @Provides
    fun providePickImageFromGallery(
        @ContractQualifiers.GetContent getContent: ActivityContractLauncher<String, Uri?>,
        @ContractQualifiers.CropImage cropImage: ActivityContractLauncher<CropImage.CropInput, Uri?>,
        @ApplicationContext context: Context,
        dateTimeUtil: DateTimeUtil
    ): StringRequestInteractor {
        return PickImageFromGallery(getContent, cropImage, context, dateTimeUtil)
    }

    @Provides
    fun provideTakePictureFromCamera(
        @ContractQualifiers.TakePicture takePicture: ActivityContractLauncher<Uri, Boolean>,
        @ContractQualifiers.CropImage cropImage: ActivityContractLauncher<CropImage.CropInput, Uri?>,
        @ApplicationContext context: Context,
        dateTimeUtil: DateTimeUtil
    ): StringRequestHandler {
        // Exposed as StringRequestHandler, while the gallery picker is exposed as
        // StringRequestInteractor, so callers must inject the matching type.
        return TakePictureFromCamera(takePicture, cropImage, context, dateTimeUtil)
    }
}
