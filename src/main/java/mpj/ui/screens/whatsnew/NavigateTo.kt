/*
 * Five navigation targets declared in the what's-new screen package.
 */
package mpj.ui.screens.whatsnew

enum class NavigateTo {
    HOME, PAIRING, ONBOARDING_PAIRING_SECTION, ONBOARDING_PARENTAL_CONTROL_SECTION, ONBOARDING_PROFILE_SECTION
}
