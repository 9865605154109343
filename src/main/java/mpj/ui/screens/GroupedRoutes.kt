/*
 * Groups navigation route strings into nested objects, one object for each flow. Every value
 * starts with its group's path and a dot, so shared leaf names such as MAIN or PRIVACY_NOTICE
 * still map to distinct strings. Every string here contains a dot and none in ScreenRoutes does,
 * so the two sets can never collide.
 */
package mpj.ui.screens

object GroupedRoutes {

    /**
     * The values share the "HealthDetails." prefix, so MAIN here differs from
     * LegalInfoRoutes.MAIN.
     */
    object HealthDetailsRoutes {
        const val MAIN = "HealthDetails.main"
        const val SETTINGS = "HealthDetails.settings"
        const val GOAL_SETTINGS = "HealthDetails.goal_settings"
    }

    /**
     * PRIVACY_NOTICE gives "LegalInfo.privacy_notice", which stays distinct from the onboarding
     * privacy notice route.
     */
    object LegalInfoRoutes {
        const val MAIN = "LegalInfo.main"
        const val PRIVACY_NOTICE = "LegalInfo.privacy_notice"
        const val TERMS_AND_CONDITIONS = "LegalInfo.terms_and_conditions"
        const val FDA = "LegalInfo.fda"
        const val ANALYTICS = "LegalInfo.analytics"
        const val USAGE_TIME_DATA_TRACKING = "LegalInfo.usage_time_data_tracking"
        const val ABOUT = "LegalInfo.about"
        const val LICENSES = "LegalInfo.licenses"
    }

    /**
     * Holds no constants of its own; the routes sit in the two nested objects, and each one builds
     * its prefix from the nesting.
     */
    object OnboardingRoutes {

        object OnboardingFlowRoutes {
            const val SPLASH = "Onboarding.splash"
            const val MAIN = "Onboarding.main"
            const val THEME_SELECT = "Onboarding.theme_select"
            const val GUIDE = "Onboarding.guide"
            const val PRIVACY_NOTICE = "Onboarding.privacy_notice"
            const val PARENTAL_CONSENT = "Onboarding.parental_consent"
            const val HELP_US_IMPROVE = "Onboarding.help_us_improve"
            const val FDA_AGREEMENT = "Onboarding.fda_agreement"
        }

        /**
         * The values carry the two-level prefix "Onboarding.ParentalControl.", so MAIN gives
         * "Onboarding.ParentalControl.main" and not "Onboarding.main".
         */
        object ParentalControlRoutes {
            const val MAIN = "Onboarding.ParentalControl.main"
            const val PIN_CODE = "Onboarding.ParentalControl.pin_code"
            const val BACKUP_QUESTION = "Onboarding.ParentalControl.backup_question"
            const val ACTIVATED = "Onboarding.ParentalControl.activated"
        }
    }
}
