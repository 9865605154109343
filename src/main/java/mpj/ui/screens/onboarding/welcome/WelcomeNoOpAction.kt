/*
 * Callable object whose invoke does nothing, usable as an empty callback.
 */
package mpj.ui.screens.onboarding.welcome

object WelcomeNoOpAction {
  operator fun invoke() {}
}
