/*
 * Defines flat lowercase route strings for navigation destinations, plus one function that maps
 * each PinScreenType to its PIN screen route. The PIN routes are built at call time rather than
 * stored as constants.
 */
package mpj.ui.screens

import mpj.ui.model.PinScreenType

object ScreenRoutes {
    /**
     * Constants are sorted by name, and most values are the name in lowercase. ANALYTICS_SCREEN is
     * an exception: its value is "analytics".
     */
    const val ABOUT_THE_APP = "about_the_app"
    const val ACTIVATE_BLUETOOTH_DIALOG = "activate_bluetooth_dialog"
    const val ACTIVATE_BLUETOOTH_SCREEN = "activate_bluetooth_screen"
    const val ADJUST_SETTINGS = "adjust_settings"
    const val ANALYTICS_SCREEN = "analytics"
    const val AUTO_ON = "auto_on"
    const val BLUETOOTH_PHONE_CALLS = "bluetooth_phone_calls"
    const val CUSTOMIZE = "customize"
    const val DISCOVERY = "discovery"
    const val FDA_INFORMATION = "fda_information"
    const val FDA_NOTICE = "fda_notice"
    const val FORGOT_PIN_CODE = "forgot_pin_code"
    /**
     * FTU_ constants have different strings from their plain counterparts, for example
     * "ftu_privacy_notice" against "privacy_notice", so the two never match.
     */
    const val FTU_APP_INSTRUCTIONS = "ftu_app_instructions"
    const val FTU_CUSTOMIZATION_AVATAR = "ftu_customization_avatar"
    const val FTU_CUSTOMIZATION_END = "ftu_customization_end"
    const val FTU_CUSTOMIZATION_NAME = "ftu_customization_name"
    const val FTU_CUSTOMIZATION_START = "ftu_customization_start"
    const val FTU_FDA_AGREEMENT = "ftu_fda_agreement"
    const val FTU_PARENTAL_CONTROL_ACTIVATED = "ftu_parental_control_activated"
    const val FTU_PARENTAL_CONTROL_MAIN = "ftu_parental_control_main"
    const val FTU_PARENTAL_CONTROL_PIN_CODE = "ftu_parental_control_pin_code"
    const val FTU_PIN_BACKUP_QUESTION = "ftu_pin_backup_question"
    const val FTU_PRIVACY_NOTICE = "ftu_privacy_notice"
    const val FTU_THEME_SELECTION = "ftu_theme_selection"
    const val GOAL_SETTINGS = "goal_settings"
    const val HEALTH_DETAILS = "health_details"
    const val HELP = "help"
    const val HELP_US_IMPROVE = "help_us_improve"
    const val HOME = "home"
    const val LEGAL_INFO = "legal_info"
    const val LICENSES = "licenses"
    const val MY_HEARING_AIDS = "my_hearing_aids"
    const val MY_PROGRAMS = "my_programs"
    const val PAIRING_COMPLETED = "pairing_completed"
    const val PAIRING_CONNECT = "pairing_connect"
    const val PAIRING_DEVICES = "pairing_devices"
    const val PARENTAL_CONSENT = "parental_consent"
    const val PARENTAL_CONTROL = "parental_control"
    const val PIN_BACKUP_QUESTION = "pin_backup_question"
    const val PRIVACY_NOTICE = "privacy_notice"
    const val PROFILE = "profile"
    const val PROGRAM_DETAILS = "program_details"
    const val REMOTE_SUPPORT_CALL = "remote_support_call"
    const val REMOTE_SUPPORT_CALL_ENDED = "remote_support_call_ended"
    const val REMOTE_SUPPORT_START = "remote_support_start"
    const val SAFETY_INFORMATION = "safety_information"
    const val SPLASH = "splash"
    const val TERMS_AND_CONDITIONS = "terms_and_conditions"
    const val USAGE_TIME_SETTINGS = "usage_time_settings"
    const val WELCOME = "welcome"
    const val WHAT_IS_NEW = "what_is_new"

    /**
     * The when has no else branch, so it must cover every PinScreenType. A new enum constant stops
     * this from compiling until it is mapped. RESET maps to "pin_code_forgot", not to a string
     * built from its own name.
     */
    fun getPinScreenRoute(screenType: PinScreenType): String = when (screenType) {
        PinScreenType.CREATE -> "pin_code_create"
        PinScreenType.EDIT -> "pin_code_edit"
        PinScreenType.RESET -> "pin_code_forgot"
    }
}
