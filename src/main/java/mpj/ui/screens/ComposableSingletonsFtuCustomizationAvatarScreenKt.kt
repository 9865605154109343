/*
 * Holds two fixed composable lambdas for the avatar step. One is a content slot that takes a
 * nullable string and draws nothing. The other renders FtuCustomizationAvatarScreen with sample
 * data.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFtuCustomizationAvatarScreenKt {
    @JvmField
    val stringAvatarContent: @Composable ((String?) -> Unit) =
        { _: String? -> }

    /**
     * Renders the screen with username "Leo", no selected image and the camera-permission alert
     * hidden. Every callback is empty, so taps have no effect.
     */
    @JvmField
    val defaultAvatarContent: @Composable (() -> Unit) =
        {
            FtuCustomizationAvatarScreen(
                username =
                    "Leo",
                selectedImage =
                    null,
                onImageOptionClick =
                    {},
                onBackClick =
                    {},
                onCameraPermissionsCancelClick =
                    {},
                onSkipClick =
                    {},
                showCameraPermissionsAlert =
                    false,
                onCameraPermissionsOkClick =
                    {},
            )
        }
}
