/*
 * Shows a title and one card per theme, and passes theme taps and colour picks to callbacks
 * without keeping its own selection state. ThemeSelectionScreen lays out the cards. Each ThemeCard
 * compares its theme with AppTheme.selectedTheme to decide its highlight, then uses
 * ThemeDescription for the text and icon and ThemeColorSelector for the colour picker. AppTheme is
 * the shared state, so the highlight and the shown colour change only after the caller applies the
 * new values from onThemeChanged or onColorChanged.
 */
package mpj.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mpj.domain.customization.CustomBackground
import mpj.ui.R
import mpj.ui.compose.BaseCard
import mpj.ui.compose.AppColors
import mpj.ui.compose.color
import mpj.ui.compose.ColorSelector
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.ui.theme.pictures
import mpj.ui.theme.themeDescriptionResId
import mpj.ui.theme.getThemeResId
import mpj.ui.compose.DevicePreviews

/**
 * One tappable theme card whose border and background colours animate with animateColorAsState
 * whenever the selected theme or the background colour changes.
 */
@Composable
private fun ThemeCard(
    enabled: Boolean,
    theme: Theme,
    onColorChanged: (CustomBackground) -> Unit,
    onThemeChanged: (Theme) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection is read from AppTheme.selectedTheme, not from local state, so a card only looks selected
    // once the chosen theme has been applied.
    val selected = theme == AppTheme.selectedTheme
    // The click lambda is remembered with onThemeChanged and theme as keys, so clickable gets the
    // same lambda across recompositions until one of them changes.
    BaseCard(
        modifier.padding(horizontal = dimensionResource(R.dimen.cardPadding), vertical = 8.dp)
            .fillMaxWidth()
            .clickable(onClick = remember(onThemeChanged, theme) { { onThemeChanged(theme) } })
            .border(
                2.dp,
                animateColorAsState(if (selected) AppTheme.background.color else AppColors.Border).value,
                RoundedCornerShape(8.dp),
            ),
    ) {
        // A selected card is tinted with the current background colour at 10% alpha, and an
        // unselected card stays white.
        Column(
            Modifier.background(
                animateColorAsState(
                    if (selected) AppTheme.background.color.copy(alpha = 0.1f) else Color.White,
                ).value,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ThemeDescription(enabled, selected, theme)
            // The colour selector is only shown for the selected theme.
            AnimatedVisibility(selected) {
                ThemeColorSelector(onColorChanged)
            }
        }
    }
}

/**
 * Colour picker whose current value is AppTheme.background. A pick goes only to onColorChanged, so
 * the picker and the card tint follow the new colour once the caller has applied it.
 */
@Composable
private fun ThemeColorSelector(
    onColorChanged: (CustomBackground) -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier
        .fillMaxWidth()
        .background(Color.White, RoundedCornerShape(8.dp))
        .padding(start = 16.dp, end = 16.dp, bottom = 18.dp),
) {
    Text(stringResource(R.string.colorTitle), Modifier.padding(top = 12.dp).fillMaxWidth(), AppColors.Primary, style = MaterialTheme.typography.subtitle2)
    ColorSelector(AppTheme.background, onColorChanged, Modifier.padding(top = 8.dp))
}

/**
 * Title, description and circular icon for one theme. The title string is chosen by getThemeResId
 * from enabled and selected.
 */
@Composable
private fun ThemeDescription(
    enabled: Boolean,
    selected: Boolean,
    theme: Theme,
    modifier: Modifier = Modifier,
) = Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
    // Weight 1 gives the text column all the row width left after the 72dp icon.
    Column(Modifier.weight(1f)) {
        Text(stringResource(theme.getThemeResId(enabled, selected)), style = MaterialTheme.typography.h2.copy(fontSize = 20.sp))
        Text(
            stringResource(theme.themeDescriptionResId()),
            Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body2.copy(color = Color.Black.copy(alpha = 0.9f)),
        )
    }
    // The icon has no content description. Its ring reads AppTheme.selectedTheme directly, which
    // gives the same answer as the selected flag that ThemeCard computes.
    Image(
        painterResource(theme.pictures().iconResId),
        null,
        Modifier.size(72.dp).clip(CircleShape).background(Color.White, CircleShape)
            .border(
                BorderStroke(4.dp, animateColorAsState(if (theme == AppTheme.selectedTheme) Color.White else AppColors.Border).value),
                CircleShape,
            )
            .padding(4.dp),
    )
}

/**
 * Full theme list. With scrollable false no verticalScroll is added, so a parent that already
 * scrolls vertically can hold this screen without nesting a second vertical scroll.
 */
@Composable
fun ThemeSelectionScreen(
    themes: List<Theme>,
    onColorChanged: (CustomBackground) -> Unit,
    onThemeChanged: (Theme) -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    titleRes: Int = R.string.themeTitle,
    enabled: Boolean = false,
) = Column(
    modifier = if (scrollable) modifier.verticalScroll(rememberScrollState()) else modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(
        stringResource(titleRes),
        Modifier.padding(horizontal = dimensionResource(R.dimen.cardPadding), vertical = 8.dp),
        style = MaterialTheme.typography.h3,
        textAlign = TextAlign.Center,
    )
    // Cards appear in list order without keys. If the list holds a theme twice, two cards are
    // drawn, and both are highlighted when that theme is selected.
    themes.forEach { theme ->
        ThemeCard(enabled, theme, onColorChanged, onThemeChanged)
    }
}

@DevicePreviews
@Composable
private fun ThemeSelectionScreenPreview() = AppTheme {
    // listOfNotNull gives an empty list when no theme is selected, so the preview then shows only
    // the title. Otherwise it shows one selected card.
    ThemeSelectionScreen(listOfNotNull(AppTheme.selectedTheme), {}, {})
}
