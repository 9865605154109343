/*
 * Supplies each host activity with the permission requesters and activity-result launchers that
 * screens and interactors inject. Qualifier annotations tell them apart, because several bindings
 * share one type. Every provider casts the injected activity context to ComponentActivity and
 * passes it as the caller, so a host that is not a ComponentActivity fails injection with a
 * ClassCastException. Activity scoping means all injectees within one activity share one instance
 * of each binding, and a new activity gets new ones.
 */
package app.di

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import app.cropping.BluetoothEnableContract
import app.cropping.CropImage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import app.ui.activitycontract.ActivityContractLauncher
import mpj.ui.activitycontract.NotificationPermissionRequester
import app.ui.activitycontract.BasePermissionRequester
import app.ui.activitycontract.BluetoothPermissionRequester
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester

@Module
@InstallIn(ActivityComponent::class)
/**
 * Dependency injection module for providing ActivityResult contract launchers
 * and permission requesters.
 * These are scoped to the Host Activity.
 */
class ActivityContractModule {

    /**
     * Camera alone, in contrast to the three-permission camera set under PlainPermission below.
     */
    @Provides
    @ActivityScoped
    @PermissionAnnotations.BasicPermission
    fun provideCameraPermissionRequester(@ActivityContext activity: Context): PermissionRequester {
        return BasePermissionRequester(
            caller = activity as ComponentActivity,
            permissions = arrayOf(Manifest.permission.CAMERA)
        )
    }

    /**
     * Camera, microphone and phone-state permissions are held by one requester instance under the
     * PlainPermission qualifier.
     */
    @Provides
    @ActivityScoped
    @PermissionAnnotations.PlainPermission
    fun provideCameraAudioPhonePermissionRequester(@ActivityContext activity: Context): PermissionRequester {
        return BasePermissionRequester(
            caller = activity as ComponentActivity,
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
            )

        )
    }

    /**
     * Fine and coarse location go together in one requester.
     */
    @Provides
    @ActivityScoped
    @PermissionAnnotations.BasicPermissionAlt
    fun provideLocationPermissionRequester(@ActivityContext activity: Context): PermissionRequester {
        return BasePermissionRequester(
            caller = activity as ComponentActivity,
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * The RequestPermission qualifier yields a launcher for BluetoothEnableContract, typed Unit in
     * and Boolean out, so consumers launch it with no input.
     */
    @Provides
    @ActivityScoped
    @ContractQualifiers.RequestPermission
    fun provideRequestPermissionContract(@ActivityContext activity: Context): ActivityContractLauncher<Unit, Boolean> {
        return ActivityContractLauncher(
            caller = activity as ComponentActivity,
            contract = BluetoothEnableContract()
        )
    }

    /**
     * Provides a ActivityResultContract to get content (e.g., an image) from the user's device.
     */
    @Provides
    @ActivityScoped
    @ContractQualifiers.GetContent
    fun provideGetContentContract(@ActivityContext activity: Context): ActivityContractLauncher<String, Uri?> {
        // Input is the MIME type filter string handed to GetContent, and the result Uri is null
        // when the user picks nothing.
        return ActivityContractLauncher(
            caller = activity as ComponentActivity,
            contract = ActivityResultContracts.GetContent()
        )
    }

    /**
     * Provides a ActivityResultContract to take a picture with the device's camera.
     */
    @Provides
    @ActivityScoped
    @ContractQualifiers.TakePicture
    fun provideTakePictureContract(@ActivityContext activity: Context): ActivityContractLauncher<Uri, Boolean> {
        // Input is the Uri the camera writes the image to, and the Boolean reports whether a
        // picture was saved there.
        return ActivityContractLauncher(
            caller = activity as ComponentActivity,
            contract = ActivityResultContracts.TakePicture()
        )
    }

    /**
     * Provides a ActivityResultContract to crop an image.
     */
    @Provides
    @ActivityScoped
    @ContractQualifiers.CropImage
    fun provideCropImageContract(@ActivityContext activity: Context): ActivityContractLauncher<CropImage.CropInput, Uri?> {
        // The output Uri is nullable, so consumers must handle a crop that produces no image.
        return ActivityContractLauncher(
            caller = activity as ComponentActivity,
            contract = CropImage()
        )
    }


    /**
     * RequiresApi only informs lint and does not stop the graph from calling this provider, so the
     * Api31Permission binding should be injected only on API 31 and above.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    @Provides
    @ActivityScoped
    @PermissionAnnotations.Api31Permission
    fun provideAndroid12PermissionRequester(@ActivityContext activity: Context): PermissionRequester {
        return BluetoothPermissionRequester(activity as ComponentActivity)
    }

    /**
     * The same lint-only guard applies here for API 33, covering the Api33Permission binding.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @Provides
    @ActivityScoped
    @PermissionAnnotations.Api33Permission
    fun provideAndroid13PermissionRequester(@ActivityContext activity: Context): PermissionRequester {
        return NotificationPermissionRequester(activity as ComponentActivity)
    }
}
