/*
 * Onboarding progress states. Later steps carry the entered name, and the avatar step also carries
 * a permissions-dialog flag.
 */
package app.onboarding

sealed interface OnboardingStep {
    data object Start : OnboardingStep
    data class SetupName(val name: String?) : OnboardingStep
    data class SetupAvatar(val name: String, val avatarUri: String?, val showPermissionsDialog: Boolean) : OnboardingStep
    data class Final(val name: String, val avatarUri: String?) : OnboardingStep
}
