package mpj.ui.screens.whatisnew

import mpj.domain.customization.CustomBackground
import mpj.ui.screens.whatsnew.NavigateTo
import mpj.ui.theme.Theme

/**
 * The what's new pages still unread, the theme and background picked on the themes page, and
 * where to go once the user continues (null: stay).
 */
data class WhatIsNewScreenState(
    val navigateTo: NavigateTo? = null,
    val features: List<NewFeature> = NewFeature.entries,
    val theme: Theme = Theme.default,
    val background: CustomBackground = CustomBackground.default,
) {
    /** A page of the what's new screen; shown while its version is above the one the badge stored. */
    enum class NewFeature(val version: Int) {
        THEMES(130),
        SOUND_ENVIRONMENTS(130),
        VIDEO_TUTORIALS(130),
    }
}
