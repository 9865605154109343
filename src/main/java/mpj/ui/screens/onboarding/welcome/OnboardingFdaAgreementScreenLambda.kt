package mpj.ui.screens.onboarding.welcome

/**
 * No-op callback lambda from OnboardingFdaAgreementScreenKt.
 */
internal object OnboardingFdaAgreementScreenLambda : () -> Unit {
    /**
     * Does nothing. As an object, one instance serves every caller.
     */
    override fun invoke() {}
}
