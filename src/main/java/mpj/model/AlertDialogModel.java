/*
 * Describes a fixed set of dialogs as enum constants. Each constant holds its icon, title,
 * description and button resource ids, a cancelable flag, a tracking name, a DialogType and a
 * back-dismiss flag. A constant picks one of five shorter constructors by how many arguments it
 * passes and of what type. Each of these fills the missing values with defaults and delegates
 * onward until the nine-argument constructor assigns every final field. Callers read the public
 * fields directly, so each constant is an immutable dialog description.
 */
package mpj.model;

import com.galvemex.phonak.junior.R;
import mpj.ui.AppResources.Strings;
import mpj.ui.model.DialogType;

/**
 * Resource ids from the generated R class and from AppResources.Strings are both passed as int
 * parameters, so the two sources can be mixed within one constant.
 */
public enum AlertDialogModel {
    // General flow
    FORGET_DEVICES(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.dialog_forget_devices_title, R.string.dialog_forget_devices_description, R.string.dialog_disconnect, R.string.cancel, true, "forget_device", DialogType.ALERT),
    /**
     * Five-argument constants like this one pass through every shorter constructor in turn. They
     * end with negativeButtonRes R.string.cancel, cancelable false, an empty trackingName and
     * dismissOnBack false.
     */
    FORGET_DEVICES_FAILED(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.dialog_disconnection_failed_title, R.string.dialog_disconnection_failed_description, R.string.got_it, DialogType.INFO),
    TOUCH_SCREEN_LOCK_SOUNDS(R.drawable.ic_illustration_information_warning, R.string.dialog_touch_screen_lock_sounds_title, R.string.dialog_touch_screen_lock_sounds_description, R.string.got_it, DialogType.INFO),

    // Network issues
    NO_INTERNET_CONNECTION(R.drawable.ic_illustration_ftu_retry_no_internet_red, R.string.dialog_no_internet_connection_title, R.string.dialog_no_internet_connection_description, R.string.got_it, "no_internet_connection", DialogType.INFO),
    /**
     * A tracking name without a cancelable flag selects the six-argument constructor, so
     * cancelable stays false and the negative button defaults to R.string.cancel.
     */
    INTERNAL_ERROR(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.dialog_internal_error_title, R.string.dialog_internal_error_description, R.string.got_it, "internal_error", DialogType.INFO),
    SERVER_ERROR(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.dialog_server_error_title, R.string.dialog_server_error_description, R.string.dialog_ok, "server_error", DialogType.INFO),

    // Permission Dialogs
    LOCATION_PERMISSIONS_EXPLANATION(R.drawable.ic_illustration_information_warning, R.string.dialog_location_permissions_enable_title,
            R.string.dialog_location_permissions_enable_description, R.string.dialog_ok, true, "location_permissions_explanation", DialogType.INFO),
    /**
     * Passing true before the tracking name selects the boolean seven-argument overload rather
     * than the one taking a negative-button int. The button therefore still defaults to
     * R.string.cancel while cancelable becomes true.
     */
    LOCATION_PERMISSIONS_REQUIRED(R.drawable.ic_illustration_information_warning, R.string.dialog_permissions_required_title,
            R.string.dialog_location_permissions_require_description, R.string.dialog_ok, true, "location_permissions_required", DialogType.INFO),
    REMOTE_SUPPORT_PERMISSIONS_REQUIRED(R.drawable.ic_illustration_information_warning, R.string.dialog_permissions_required_title,
            R.string.dialog_remote_support_permissions_require_description, R.string.settings, true, "remote_support_permissions_required", DialogType.INFO),
    CAMERA_PERMISSIONS_REQUIRED(R.drawable.ic_illustration_information_warning, R.string.dialog_permissions_required_title,
            R.string.dialog_connect_camera_description, R.string.settings, true, "camera_permissions_required", DialogType.INFO),

    // Remote Support flow
    REMOTE_SUPPORT_ASK_END_CALL(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.remote_support_video_call_is_running, R.string.remote_support_sure_to_hang_up, R.string.yes, R.string.no, true, "end_remote_support_call", DialogType.ALERT),
    REMOTE_SUPPORT_CALL_FAILED(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.remote_support_call_failed, R.string.remote_support_call_ended_unexpectedly, R.string.dialog_ok, "remote_support_call_failed", DialogType.INFO),
    REMOTE_SUPPORT_SESSION_FAILED(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.remote_support_session_failed, R.string.remote_support_session_cannot_establish, R.string.dialog_ok, "remote_support_session_failed", DialogType.INFO),
    REMOTE_SUPPORT_AUDIO_IS_MUTED(R.drawable.ic_illustration_remote_support_audio_muted, R.string.remote_support_call_in_progress, R.string.remote_support_audio_is_muted, R.string.dialog_ok, DialogType.INFO),
    REMOTE_SUPPORT_CONNECT_WIFI(R.drawable.ic_remote_support_connect_wifi, R.string.remote_support_connect_to_wifi, R.string.remote_support_avoid_provider_charges, R.string.got_it, DialogType.INFO),
    REMOTE_SUPPORT_PHONE_OFFLINE(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.remote_support_you_are_offline, R.string.remote_support_phone_seems_offline, R.string.got_it, "remote_support_phone_offline", DialogType.INFO),

    // Login error dialog
    LOGIN_ACCOUNT_INACTIVE(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.error_login_error, R.string.error_login_inactive, R.string.login_try_again, DialogType.INFO),
    /**
     * Shares title, icon and button with the inactive-account constant; only the description
     * resource differs.
     */
    LOGIN_INVALID_PASSWORD(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.error_login_error, R.string.error_login_wrong_credentials, R.string.login_try_again, DialogType.INFO),
    LOGIN_FORGOT_PASSWORD(R.drawable.illustration_mailconfirmation, R.string.login_check_inbox_title, R.string.login_check_inbox_description, R.string.got_it, DialogType.INFO),

    // Logout flow
    LOGOUT(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.dialog_logout_title, R.string.dialog_logout_description, R.string.login_logout, R.string.cancel, true, "logout", DialogType.ALERT),

    // Mismatches
    AUTO_ON_MISMATCH(R.drawable.ic_illustration_information_warning, R.string.dialog_auto_on_mismatch_title, R.string.dialog_auto_on_mismatch_description, R.string.dialog_ok, "ok_auto_on_mismatch", DialogType.ALERT),
    /**
     * These ALERT constants give no negative button argument, so they carry R.string.cancel as
     * negativeButtonRes and are not cancelable.
     */
    BT_CONNECTION_MISMATCH(R.drawable.ic_illustration_information_warning, R.string.dialog_bt_connection_mismatch_title, R.string.dialog_bt_connection_mismatch_description, R.string.dialog_ok, "ok_bt_connection_mismatch", DialogType.ALERT),
    ADJUST_SETTINGS_ERROR(R.drawable.ic_illustration_ftu_retry_internal_error, R.string.dialog_adjust_settings_error_title, R.string.dialog_adjust_settings_error_description, R.string.got_it, "adjust_settings_error", DialogType.ALERT),
    HFP_WIDE_BAND_MISMATCH(R.drawable.ic_illustration_information_warning, Strings.hfpWideBandMismatchTitle, Strings.hfpWideBandMismatchDescription, Strings.acknowledge, "ok_hfp_wide_band_mismatch", DialogType.ALERT),

    // Compose dialogs (texts and pictures through app.guide.toResources)
    ACTIVATE_LOCATION(R.drawable.ic_illustration_information_warning, Strings.activateLocationTitle, Strings.activateLocationDescription, Strings.activateLocationConfirm, true, "activate_location", DialogType.INFO),
    BROWSER_NOT_INSTALLED(R.drawable.ic_illustration_information_warning, Strings.browserNotInstalledTitle, Strings.browserNotInstalledDescription, Strings.ok, "browser_not_installed", DialogType.INFO),
    /**
     * Eight-argument form with an explicit negative button, here taken from Strings rather than
     * R.string, plus cancelable true.
     */
    DISABLE_PARENTAL_CONTROL(R.drawable.ic_illustration_information_warning, Strings.disableParentalControlTitle, Strings.disableParentalControlDescription, Strings.disableParentalControlConfirm, Strings.cancel, true, "disable_parental_control", DialogType.ALERT),
    HI_CUSTOMIZATION_NO_INTERNET_CONNECTION(R.drawable.ic_illustration_ftu_retry_no_internet_red, Strings.hiCustomizationNoInternetConnectionTitle, Strings.hiCustomizationNoInternetConnectionDescription, Strings.ok, "hi_customization_no_internet_connection", DialogType.INFO),
    INCOMPATIBLE_FIRMWARE_VERSION(R.drawable.ic_illustration_information_warning, Strings.incompatibleFirmwareVersionTitle, Strings.incompatibleFirmwareVersionDescription, Strings.ok, "incompatible_firmware_version", DialogType.INFO),
    LOCATION_PERMISSIONS_RATIONALE(R.drawable.ic_illustration_information_warning, Strings.locationPermissionsRationaleTitle, Strings.locationPermissionsRationaleDescription, Strings.acknowledge, true, "location_permissions_rationale", DialogType.INFO),
    NEARBY_DEVICES_PERMISSIONS_RATIONALE(R.drawable.ic_illustration_information_warning, Strings.nearbyDevicesPermissionsRationaleTitle, Strings.nearbyDevicesPermissionsRationaleDescription, Strings.acknowledge, true, "nearby_devices_permissions_rationale", DialogType.INFO),
    POST_NOTIFICATION_PERMISSIONS_RATIONALE(R.drawable.ic_illustration_information_warning, Strings.postNotificationPermissionsRationaleTitle, Strings.postNotificationPermissionsRationaleDescription, Strings.acknowledge, true, "post_notification_permissions_rationale", DialogType.INFO),
    PERMISSIONS_REQUIRED(R.drawable.ic_illustration_information_warning, Strings.permissionsRequiredTitle, Strings.permissionsRequiredDescription, Strings.acknowledge, true, "permissions_required", DialogType.INFO),
    REMOTE_SUPPORT_HI_DISCONNECTED(R.drawable.ic_illustration_ftu_retry_internal_error, Strings.zaltaRoHiDisconnectedTitle, Strings.zaltaRoHiDisconnectedDescription, Strings.acknowledge, "remote_support_hi_disconnected", DialogType.INFO),
    /**
     * The semicolon after the last constant ends the list; fields and constructors follow.
     */
    REMOTE_SUPPORT_HI_NOT_AVAILABLE(R.drawable.ic_illustration_ftu_retry_internal_error, Strings.zaltaRoHiNotAvailableTitle, Strings.zaltaRoHiNotAvailableDescription, Strings.acknowledge, "remote_support_hi_not_available", DialogType.INFO);

    public final int iconRes;

    public final int titleRes;

    public final int descriptionRes;

    public final int positiveButtonRes;

    /**
     * Set on every constant, including single-button INFO dialogs, because constructors without an
     * explicit negative button fill in R.string.cancel.
     */
    public final int negativeButtonRes;

    /**
     * True only for constants that pass true explicitly; every other path through the constructors
     * sets false.
     */
    public final boolean cancelable;

    /**
     * Empty for constants built through the five-argument constructor, otherwise the literal
     * written in the constant.
     */
    public final String trackingName;

    public final DialogType dialogType;

    /**
     * No constant calls the nine-argument constructor directly, and every shorter constructor
     * passes false, so this is false for all constants.
     */
    public final boolean dismissOnBack;

    /**
     * Supplies R.string.cancel as the negative button and hands on to the seven-argument int
     * overload, which then adds cancelable false.
     */
    AlertDialogModel(int iconRes, int titleRes, int descriptionRes, int positiveButtonRes, String trackingName, DialogType dialogType) {
        this(iconRes, titleRes, descriptionRes, positiveButtonRes, R.string.cancel, trackingName, dialogType);
    }

    /**
     * Defaults cancelable to false. The boolean overload of the same arity is chosen instead when
     * the fifth argument is a boolean.
     */
    AlertDialogModel(int iconRes, int titleRes, int descriptionRes, int positiveButtonRes, int negativeButtonRes, String trackingName, DialogType dialogType) {
        this(iconRes, titleRes, descriptionRes, positiveButtonRes, negativeButtonRes, false, trackingName, dialogType);
    }

    /**
     * Used by constants with neither a tracking name nor flags. Supplies an empty tracking name
     * and continues through the six-argument constructor.
     */
    AlertDialogModel(int iconRes, int titleRes, int descriptionRes, int positiveButtonRes, DialogType dialogType) {
        this(iconRes, titleRes, descriptionRes, positiveButtonRes, "", dialogType);
    }

    /**
     * Defaults the negative button to R.string.cancel but keeps the given cancelable flag, then
     * goes straight to the full constructor.
     */
    AlertDialogModel(int iconRes, int titleRes, int descriptionRes, int positiveButtonRes, boolean cancelable, String trackingName, DialogType dialogType) {
        this(iconRes, titleRes, descriptionRes, positiveButtonRes, R.string.cancel, cancelable, trackingName, dialogType, false);
    }

    /**
     * Adds dismissOnBack false. Together with the boolean seven-argument overload, it is one of
     * two routes into the full constructor.
     */
    AlertDialogModel(int iconRes, int titleRes, int descriptionRes, int positiveButtonRes, int negativeButtonRes, boolean cancelable, String trackingName, DialogType dialogType) {
        this(iconRes, titleRes, descriptionRes, positiveButtonRes, negativeButtonRes, cancelable, trackingName, dialogType, false);
    }

    /**
     * Assigns every final field without checks, so any int is stored exactly as given.
     */
    AlertDialogModel(int iconRes, int titleRes, int descriptionRes, int positiveButtonRes, int negativeButtonRes, boolean cancelable, String trackingName, DialogType dialogType, boolean dismissOnBack) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.positiveButtonRes = positiveButtonRes;
        this.negativeButtonRes = negativeButtonRes;
        this.cancelable = cancelable;
        this.trackingName = trackingName;
        this.dialogType = dialogType;
        this.dismissOnBack = dismissOnBack;
    }
}
