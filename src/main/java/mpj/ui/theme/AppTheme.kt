package mpj.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.MyPhonakJuniorTheme

/**
 * Custom theming system
 *
 * Provides theme-specific resources when values differ between themes.
 *
 * USAGE - Zugriff:
 * - Simply call `AppTheme.pictures`,`AppTheme.background`,`AppTheme.selectedTheme` anywhere in your composables
 *
 * HOW IT WORKS:
 * - Use mutableState to hold the currently selected theme and background
 * - Without a selected theme, the Leo pictures are used
 */
object AppTheme {
    // Theme state - mutableStateOf ensures recomposition when changed
    var selectedThemeState: MutableState<Theme?> = mutableStateOf(null)
    /**
     * Background and theme default independently: the background always starts at
     * CustomBackground.default, the theme at null.
     */
    var backgroundState: MutableState<CustomBackground> = mutableStateOf(CustomBackground.default)

    /**
     * A null default means a composable with no provider above it sees no theme, so pictures falls
     * back to LeoPictures.
     */
    val LocalTheme = compositionLocalOf<Theme?> { null }
    val LocalBackground = compositionLocalOf { CustomBackground.default }

    val background: CustomBackground
        @Composable
        @ReadOnlyComposable
        get() {
            // These getters read only the composition locals, never the state fields above, so a
            // state change reaches them only through what provides the locals.
            val background = LocalBackground.current
            return background
        }

    /**
     * Gets picture resource for the currently active theme
     */
    val pictures: PictureResources
        @Composable
        @ReadOnlyComposable
        get() {
            val theme = LocalTheme.current
            // A null theme (none selected) yields LeoPictures.
            return theme?.pictures() ?: LeoPictures
        }

    /**
     * Gets the currently selected theme
     */
    val selectedTheme: Theme?
        @Composable
        @ReadOnlyComposable
        get() {
            val theme = LocalTheme.current
            return theme
        }

    /**
     * `AppTheme { ... }` shows content in the app's Material theme, with the selected theme and
     * background provided (see [MyPhonakJuniorTheme]).
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MyPhonakJuniorTheme(content)
    }
}
