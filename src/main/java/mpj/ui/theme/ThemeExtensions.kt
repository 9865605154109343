package mpj.ui.theme

import mpj.ui.R

// ============================================
// Theme Extensions - for theme model conversions
// ============================================

fun Theme.pictures(): PictureResources = when(this) {
    // Each when here has no else branch, so a new Theme constant stops the build until it is
    // mapped here.
    Theme.LEO -> LeoPictures
    Theme.MY_PHONAK -> AlternateThemePictures
}

/**
 * String resource describing the theme
 */
fun Theme.themeDescriptionResId(): Int {
    return when (this) {
        Theme.LEO -> R.string.theme_leo_description
        Theme.MY_PHONAK -> R.string.theme_alternate_description
    }
}

/**
 * Gets the theme name resource ID
 * @param isWhatsNewScreen If true together with [isSelected], the Leo theme returns its WhatsNew variant
 * @param isSelected Whether this theme is currently selected
 */
fun Theme.getThemeResId(isWhatsNewScreen: Boolean = false, isSelected: Boolean = false): Int {
    return when (this) {
        // The WhatsNew name needs both flags. isWhatsNewScreen alone still gives theme_leo_name.
        Theme.LEO -> {
            // Special case for WhatsNew screen: if this is the selected theme, use the WhatsNew variant
            if (isWhatsNewScreen && isSelected) R.string.theme_leo_name_whats_new else R.string.theme_leo_name
        }
        Theme.MY_PHONAK -> {
            // No WhatsNew variant, always use regular name
            R.string.theme_alternate_name
        }
    }
}
