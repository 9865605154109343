package mpj.ui.screens.profile

import mpj.domain.customization.CustomBackground
import mpj.ui.theme.Theme

/**
 * What the profile screen shows: the child's name and picture (null: the theme's placeholder), the
 * app's theme and background, and whether parental control (a stored PIN) is on.
 */
data class ProfileScreenState(
    val name: String = "",
    val profilePicture: String? = null,
    val theme: Theme = Theme.default,
    val background: CustomBackground = CustomBackground.default,
    val isParentalControlEnabled: Boolean = false,
)
