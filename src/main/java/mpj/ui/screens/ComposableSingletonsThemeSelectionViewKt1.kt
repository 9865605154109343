/*
 * Provides a composable lambda that hosts ThemeSelectionView and keeps the chosen background and
 * theme in two states from rememberSaveableMutableStateOf. The states start at
 * CustomBackground.default and Theme.default.
 */
package mpj.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.theme.Theme

internal object ComposableSingletonsThemeSelectionViewKt {
    val `content-long`: @Composable () -> Unit = {
        val backgroundState = rememberSaveableMutableStateOf(CustomBackground.default)
        val themeState: MutableState<Theme?> = rememberSaveableMutableStateOf(Theme.default)
        ThemeSelectionView(Modifier,true,false,{
            // The theme callback toggles. Picking the current theme sets it to null, so tapping
            // Theme.default twice leaves no theme. Picking another theme selects it.
            backgroundState.value = it},
            {themeState.value = if(themeState.value!=it) it else null},themeState.value,backgroundState.value)
    }
    val content: @Composable () -> Unit
        get() = `content-long`
}
