package app.di

import javax.inject.Qualifier

/**
 * Qualifier:
 * Custom Hilt qualifier annotations to distinguish between different activity result contract implementations.
 */
annotation class ContractQualifiers {
    /**
     * BINARY retention suffices because Dagger reads qualifiers at compile time. The outer class
     * only groups them.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class RequestPermission

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class GetContent // For getting content like an image from the user's device.

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class TakePicture // For taking a picture with the camera.

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class CropImage // For cropping an image.
}
