/*
 * Maps each alert dialog entry to the texts, button labels and picture it shows. toResources
 * chooses a title, description, confirm and cancel string id and a drawable id from
 * AppTheme.pictures for each entry. It then passes them to alertDialogResources, which resolves
 * them into an AlertDialogResources value. Both functions are composable, so they can only run
 * from inside composition. alertDialogKey separately gives an entry a string label built from its
 * class simple name and its entry name.
 */
package app.guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import mpj.ui.AppResources
import mpj.model.AlertDialogModel
import mpj.ui.theme.AppTheme

@Composable
fun alertDialogResources(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes okButtonRes: Int,
    @StringRes cancelButtonRes: Int = AppResources.Strings.cancel,
    @DrawableRes painterRes: Int
): AlertDialogResources {
    // Ids are not checked anywhere; they are only resolved here. A wrong id therefore shows up
    // when the dialog is composed, not when toResources picks it.
    return AlertDialogResources(
        titleText = stringResource(titleRes),
        descriptionText = stringResource(descriptionRes),
        okButtonText = stringResource(okButtonRes),
        cancelButtonText = stringResource(cancelButtonRes),
        painter = painterResource(painterRes)
    )
}

/**
 * Builds a fresh object on every call, but its label depends only on the receiver's class and
 * name, so two calls for the same entry give equal labels. Example: for an entry named LOGOUT
 * whose class simple name is AlertDialogModel, label() returns "AlertDialogModel:LOGOUT".
 */
internal fun AlertDialogModel.alertDialogKey() = object : Labeled<Boolean> {
    // Computed once, when the object is created. this@alertDialogKey is the receiver entry, not
    // the anonymous object. A class with no simple name leaves the prefix empty, giving a label
    // such as ":LOGOUT".
    private val key = "${this@alertDialogKey::class.simpleName ?: ""}:${name}"
    override fun label(): String {
        return key
    }
}

/**
 * Each branch only chooses resource ids; resolving them happens in alertDialogResources. Branches
 * that omit cancelButtonRes get the shared cancel text through that function's default.
 */
@Composable
fun AlertDialogModel.toResources() =
    when (this) {
        AlertDialogModel.ADJUST_SETTINGS_ERROR -> alertDialogResources(
            titleRes = AppResources.Strings.adjustSettingsErrorTitle,
            descriptionRes = AppResources.Strings.adjustSettingsErrorDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.warning()
        )

        // AUTO_ON_MISMATCH, BT_CONNECTION_MISMATCH and HFP_WIDE_BAND_MISMATCH all pair the
        // acknowledge label with the info picture and differ only in their texts.
        AlertDialogModel.AUTO_ON_MISMATCH -> alertDialogResources(
            titleRes = AppResources.Strings.autoOnMismatchTitle,
            descriptionRes = AppResources.Strings.autoOnMismatchDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        AlertDialogModel.BROWSER_NOT_INSTALLED -> alertDialogResources(
            titleRes = AppResources.Strings.browserNotInstalledTitle,
            descriptionRes = AppResources.Strings.browserNotInstalledDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.warning()
        )

        // Shares its title and confirm label with REMOTE_SUPPORT_PERMISSIONS_REQUIRED, and its
        // title with PERMISSIONS_REQUIRED, so editing permissionsRequiredTitle changes all three
        // dialogs. Only the description here is camera specific.
        AlertDialogModel.CAMERA_PERMISSIONS_REQUIRED -> alertDialogResources(
            titleRes = AppResources.Strings.permissionsRequiredTitle,
            descriptionRes = AppResources.Strings.cameraPermissionsRequiredDescription,
            okButtonRes = AppResources.Strings.permissionsRequiredConfirm,
            painterRes = AppTheme.pictures.info()
        )

        // The only entry that uses the parentalControl picture.
        AlertDialogModel.DISABLE_PARENTAL_CONTROL -> alertDialogResources(
            titleRes = AppResources.Strings.disableParentalControlTitle,
            descriptionRes = AppResources.Strings.disableParentalControlDescription,
            okButtonRes = AppResources.Strings.disableParentalControlConfirm,
            painterRes = AppTheme.pictures.parentalControl()
        )

        // Passes the shared cancel string explicitly. That is the same id the default would
        // supply, so the dialog looks as it would without the argument.
        AlertDialogModel.FORGET_DEVICES -> alertDialogResources(
            titleRes = AppResources.Strings.forgetDevicesTitle,
            descriptionRes = AppResources.Strings.forgetDevicesDescription,
            okButtonRes = AppResources.Strings.forgetDevicesConfirm,
            cancelButtonRes = AppResources.Strings.cancel,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.FORGET_DEVICES_FAILED -> alertDialogResources(
            titleRes = AppResources.Strings.forgetDevicesFailedTitle,
            descriptionRes = AppResources.Strings.forgetDevicesFailedDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.BT_CONNECTION_MISMATCH -> alertDialogResources(
            titleRes = AppResources.Strings.btConnectionMismatchTitle,
            descriptionRes = AppResources.Strings.btConnectionMismatchDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        AlertDialogModel.HFP_WIDE_BAND_MISMATCH -> alertDialogResources(
            titleRes = AppResources.Strings.hfpWideBandMismatchTitle,
            descriptionRes = AppResources.Strings.hfpWideBandMismatchDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        // Uses the noInternet picture, as NO_INTERNET_CONNECTION does, but with its own title and
        // description.
        AlertDialogModel.HI_CUSTOMIZATION_NO_INTERNET_CONNECTION -> alertDialogResources(
            titleRes = AppResources.Strings.hiCustomizationNoInternetConnectionTitle,
            descriptionRes = AppResources.Strings.hiCustomizationNoInternetConnectionDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.noInternet()
        )

        AlertDialogModel.INCOMPATIBLE_FIRMWARE_VERSION -> alertDialogResources(
            titleRes = AppResources.Strings.incompatibleFirmwareVersionTitle,
            descriptionRes = AppResources.Strings.incompatibleFirmwareVersionDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.INTERNAL_ERROR -> alertDialogResources(
            titleRes = AppResources.Strings.internalErrorTitle,
            descriptionRes = AppResources.Strings.internalErrorDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.warning()
        )

        // The three permission rationale entries, for location, nearby devices and post
        // notifications, all use the acknowledge label and the info picture and differ only in
        // their texts.
        AlertDialogModel.LOCATION_PERMISSIONS_RATIONALE -> alertDialogResources(
            titleRes = AppResources.Strings.locationPermissionsRationaleTitle,
            descriptionRes = AppResources.Strings.locationPermissionsRationaleDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        AlertDialogModel.NEARBY_DEVICES_PERMISSIONS_RATIONALE -> alertDialogResources(
            titleRes = AppResources.Strings.nearbyDevicesPermissionsRationaleTitle,
            descriptionRes = AppResources.Strings.nearbyDevicesPermissionsRationaleDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        AlertDialogModel.NO_INTERNET_CONNECTION -> alertDialogResources(
            titleRes = AppResources.Strings.noInternetConnectionTitle,
            descriptionRes = AppResources.Strings.noInternetConnectionDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.noInternet()
        )

        AlertDialogModel.POST_NOTIFICATION_PERMISSIONS_RATIONALE -> alertDialogResources(
            titleRes = AppResources.Strings.postNotificationPermissionsRationaleTitle,
            descriptionRes = AppResources.Strings.postNotificationPermissionsRationaleDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        // Uses the same title as the camera and remote support permission dialogs. Its confirm
        // label is acknowledge rather than permissionsRequiredConfirm.
        AlertDialogModel.PERMISSIONS_REQUIRED -> alertDialogResources(
            titleRes = AppResources.Strings.permissionsRequiredTitle,
            descriptionRes = AppResources.Strings.permissionsRequiredDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.info()
        )

        // The REMOTE_SUPPORT entries take their texts from the zaltaRo-prefixed strings. This is
        // the only entry that uses the audioMuted picture.
        AlertDialogModel.REMOTE_SUPPORT_AUDIO_IS_MUTED -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoAudioIsMutedTitle,
            descriptionRes = AppResources.Strings.zaltaRoAudioIsMutedDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.audioMuted()
        )

        AlertDialogModel.REMOTE_SUPPORT_CALL_FAILED -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoCallFailedTitle,
            descriptionRes = AppResources.Strings.zaltaRoCallFailedDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.warning()
        )

        // The only entry that uses the wifi picture.
        AlertDialogModel.REMOTE_SUPPORT_CONNECT_WIFI -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoConnectWifiTitle,
            descriptionRes = AppResources.Strings.zaltaRoConnectWifiDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.wifi()
        )

        // Among the branches with fixed ids, the only one whose cancel button gets a
        // dialog-specific label instead of the shared cancel text.
        AlertDialogModel.REMOTE_SUPPORT_ASK_END_CALL -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoAskEndCallTitle,
            descriptionRes = AppResources.Strings.zaltaRoAskEndCallDescription,
            okButtonRes = AppResources.Strings.zaltaRoAskEndCallConfirm,
            cancelButtonRes = AppResources.Strings.zaltaRoAskEndCallCancel,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.REMOTE_SUPPORT_HI_DISCONNECTED -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoHiDisconnectedTitle,
            descriptionRes = AppResources.Strings.zaltaRoHiDisconnectedDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.REMOTE_SUPPORT_HI_NOT_AVAILABLE -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoHiNotAvailableTitle,
            descriptionRes = AppResources.Strings.zaltaRoHiNotAvailableDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.warning()
        )

        // Shares the generic permissions title and confirm label with CAMERA_PERMISSIONS_REQUIRED.
        // Only the description is specific to remote support.
        AlertDialogModel.REMOTE_SUPPORT_PERMISSIONS_REQUIRED -> alertDialogResources(
            titleRes = AppResources.Strings.permissionsRequiredTitle,
            descriptionRes = AppResources.Strings.zaltaRoPermissionsRequiredDescription,
            okButtonRes = AppResources.Strings.permissionsRequiredConfirm,
            painterRes = AppTheme.pictures.info()
        )

        AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoPhoneOfflineTitle,
            descriptionRes = AppResources.Strings.zaltaRoPhoneOfflineDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.REMOTE_SUPPORT_SESSION_FAILED -> alertDialogResources(
            titleRes = AppResources.Strings.zaltaRoSessionFailedTitle,
            descriptionRes = AppResources.Strings.zaltaRoSessionFailedDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.warning()
        )

        // Pairs the acknowledge label with the warning picture, as REMOTE_SUPPORT_CALL_FAILED and
        // REMOTE_SUPPORT_SESSION_FAILED do.
        AlertDialogModel.SERVER_ERROR -> alertDialogResources(
            titleRes = AppResources.Strings.serverErrorTitle,
            descriptionRes = AppResources.Strings.serverErrorDescription,
            okButtonRes = AppResources.Strings.acknowledge,
            painterRes = AppTheme.pictures.warning()
        )

        AlertDialogModel.TOUCH_SCREEN_LOCK_SOUNDS -> alertDialogResources(
            titleRes = AppResources.Strings.touchScreenLockSoundsTitle,
            descriptionRes = AppResources.Strings.touchScreenLockSoundsDescription,
            okButtonRes = AppResources.Strings.ok,
            painterRes = AppTheme.pictures.info()
        )

        // The only entry that uses the location picture, and it has a dedicated confirm label.
        AlertDialogModel.ACTIVATE_LOCATION -> alertDialogResources(
            titleRes = AppResources.Strings.activateLocationTitle,
            descriptionRes = AppResources.Strings.activateLocationDescription,
            okButtonRes = AppResources.Strings.activateLocationConfirm,
            painterRes = AppTheme.pictures.location()
        )

        // Entries of the layout screens carry their own texts and picture.
        AlertDialogModel.LOCATION_PERMISSIONS_EXPLANATION,
        AlertDialogModel.LOCATION_PERMISSIONS_REQUIRED,
        AlertDialogModel.LOGIN_ACCOUNT_INACTIVE,
        AlertDialogModel.LOGIN_INVALID_PASSWORD,
        AlertDialogModel.LOGIN_FORGOT_PASSWORD,
        AlertDialogModel.LOGOUT,
        AlertDialogModel.BT_CONNECTION_MISMATCH -> alertDialogResources(
            titleRes = titleRes,
            descriptionRes = descriptionRes,
            okButtonRes = positiveButtonRes,
            cancelButtonRes = negativeButtonRes,
            painterRes = iconRes
        )
    }
