/*
 * Ties each onboarding step to a string key marking it passed, and resolves a key back to its
 * step.
 */
package app.domain

enum class OnboardingPassedStep(
    val key: String
) {
    WELCOME("onboarding_welcome_passed"),
    PRIVACY_NOTICE("onboarding_privacy_notice_passed"),
    PAIRING("onboarding_pairing_passed"),
    PARENTAL_CONTROL("onboarding_parental_control_passed"),
    PROFILE("onboarding_profile_passed");

    companion object {
        /**
         * Returns null when no step's key matches exactly.
         */
        fun findByKey(key: String): OnboardingPassedStep? {
            return values().find { it.key == key }
        }
    }

}
