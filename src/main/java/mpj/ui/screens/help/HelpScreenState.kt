package mpj.ui.screens.help

import app.guide.GuideKey
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground

/**
 * State of the help screen: the child's background and stored PIN (what the PIN prompt checks), the new-content badges, the
 * guide shown over the screen ([screen], none when null), a pending navigation and the dialog shown
 * when no hearing device is connected.
 */
data class HelpScreenState(
    val background: CustomBackground = CustomBackground.default,
    val badges: List<Badge> = emptyList(),
    val pinCode: String = "",
    val screen: GuideKey? = null,
    val navigateTo: NavigateTo? = null,
    val showDialog: Boolean = false,
) {
    /** Where the help screen leaves to; the fragment navigates, then the model resets it. */
    enum class NavigateTo {
        REMOTE_SUPPORT,
        FORGOT_PIN,
    }
}
