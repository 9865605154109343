/*
 * Renders one selectable card for each entry of Theme under a heading whose text depends on
 * isExpanded. ThemeSelectionView keeps no state of its own: it marks the card whose theme equals
 * selectedTheme and gives every ThemeCard the same background and callbacks. Only the selected
 * card shows a ThemeColorSelector, which reports picks through onBackgroundChanged. Card and icon
 * colours are Animatable values, moved towards new targets in LaunchedEffect blocks whenever
 * selection or background changes.
 */
package mpj.ui.screens

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mpj.domain.customization.CustomBackground
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.BaseCard
import mpj.ui.compose.ColorSelector
import mpj.ui.theme.Theme
import mpj.ui.theme.themeDescriptionResId
import mpj.ui.theme.getThemeResId
import mpj.ui.theme.pictures
import mpj.ui.compose.color

/**
 * The title resource is chosen from both isExpanded and isSelected, so the same theme can read
 * differently in each state.
 */
@Composable
private fun ThemeDescription(
  isExpanded: Boolean,
  isSelected: Boolean,
  theme: Theme,
  modifier: Modifier = Modifier,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .fillMaxWidth()
      .padding(16.dp),
  ) {
    // Starts transparent, so a card that is already selected when it first appears animates its
    // icon border in rather than showing it at once.
    val iconBackgroundColor = remember { Animatable(Color.Transparent) }
    
    // The weight gives the text all the width left beside the fixed 72dp icon, so long
    // descriptions wrap instead of pushing the icon aside.
    Column(
      modifier = Modifier.weight(1f),
    ) {
      Text(
        text = stringResource(theme.getThemeResId(isExpanded, isSelected)),
        style = MaterialTheme.typography.h2.copy(fontSize = 20.sp),
      )
      
      Text(
        text = stringResource(theme.themeDescriptionResId()),
        style = MaterialTheme.typography.body2.copy(
          color = Color.Black.copy(alpha = 0.9f),
        ),
        modifier = Modifier.padding(top = 8.dp),
      )
    }
    
    val description = theme.pictures().iconResId
    Image(
      painter = painterResource(description),
      contentDescription = null,
      modifier = Modifier
        .size(72.dp)
        .clip(CircleShape)
        .background(Color.Transparent, CircleShape)
        .border(BorderStroke(4.dp, iconBackgroundColor.value), CircleShape)
        .padding(4.dp),
    )
    
    // The icon border is highlighted while the theme is selected
    LaunchedEffect(isSelected) {
      // A change of isSelected restarts this effect, and animateTo continues from the current
      // colour, so a quick toggle reverses smoothly.
      iconBackgroundColor.animateTo(
        targetValue = if (isSelected) AppColors.Placeholder else Color.Transparent,
      )
    }
  }
}

/**
 * A click only reports the theme through onThemeCardClick; the highlight follows whatever
 * selectedTheme the caller passes back in.
 */
@Composable
fun ThemeSelectionView(
  modifier: Modifier = Modifier,
  scrollable: Boolean = true,
  isExpanded: Boolean = false,
  onBackgroundChanged: (CustomBackground) -> Unit,
  onThemeCardClick: (Theme) -> Unit,
  selectedTheme: Theme?,
  selectedColor: CustomBackground,
) {
  // With scrollable false the column gets no scroll modifier, so its parent must give it room or
  // scroll it.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = if (scrollable) modifier.verticalScroll(rememberScrollState()) else modifier,
  ) {
    Text(
      text = stringResource(
        when (isExpanded) {
          true -> R.string.theme_selection_title_expanded
          false -> R.string.theme_selection_title
        }
      ),
      style = MaterialTheme.typography.h3,
      textAlign = TextAlign.Center,
      modifier = Modifier
        .padding(vertical = 8.dp),
    )
    
    // A null selectedTheme matches no entry, so then no card is selected and no colour selector is
    // shown.
    Theme.entries.forEach { theme ->
      val isSelected = selectedTheme == theme
      ThemeCard(
        theme = theme,
        isSelected = isSelected,
        isExpanded = isExpanded,
        background = selectedColor,
        onBackgroundChanged = onBackgroundChanged,
        onThemeCardClick = onThemeCardClick,
        modifier = Modifier.padding(vertical = 8.dp)
      )
    }
  }
}

@Composable
@Preview
private fun ThemeSelectionViewPreview() {
  AppTheme {
    ThemeSelectionView(
      selectedTheme = Theme.LEO,
      selectedColor = CustomBackground.GRAPHITE,
      onBackgroundChanged = {},
      onThemeCardClick = {},
    )
  }
}

@Composable
private fun ThemeCard(
  isExpanded: Boolean,
  modifier: Modifier = Modifier,
  theme: Theme,
  background: CustomBackground,
  onBackgroundChanged: (CustomBackground) -> Unit,
  onThemeCardClick: (Theme) -> Unit,
  isSelected: Boolean,
) {
  // These initial values are used only when the card first enters composition; later changes reach
  // the colours only through the LaunchedEffect below.
  val cardBorderColor = remember { Animatable(cardColor(isSelected, background)) }
  val cardBackgroundColor =
    remember { Animatable(cardTint(isSelected, background)) }
  
  BaseCard(
    modifier = modifier
      .fillMaxWidth()
      .clickable { onThemeCardClick(theme) }
      .border(2.dp, cardBorderColor.value, RoundedCornerShape(8.dp)),
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.background(cardBackgroundColor.value),
    ) {
      ThemeDescription(
        theme = theme,
        isSelected = isSelected,
        isExpanded = isExpanded,
      )
      // Only the card whose theme equals selectedTheme passes true here, so at most one colour
      // picker is visible.
      AnimatedVisibility(visible = isSelected) {
        ThemeColorSelector(
          onBackgroundChanged = onBackgroundChanged,
          background = background,
        )
      }
    }
  }
  
  // animateTo suspends until it finishes, so the tint starts changing only after the border
  // reaches its target; a new key value cancels both and restarts from the current colours.
  LaunchedEffect(background, isSelected) {
    cardBorderColor.animateTo(
      targetValue = cardColor(isSelected, background),
    )
    cardBackgroundColor.animateTo(
      targetValue = cardTint(isSelected, background),
    )
  }
}

@Preview
@Composable
private fun ThemeCardPreview() {
  AppTheme {
    ThemeCard(
      theme = Theme.LEO,
      background = CustomBackground.GRAPHITE,
      isSelected = true,
      isExpanded = true,
      onBackgroundChanged = {},
      onThemeCardClick = {},
    )
  }
}

/**
 * ThemeCard passes its isSelected flag here. A selected card is washed with its background colour
 * at 10% alpha, for example GRAPHITE's colour with alpha 0.1f; an unselected card stays
 * transparent.
 */
private fun cardTint(
  isExpanded: Boolean,
  target: CustomBackground,
) = if (isExpanded) {
  target.color.copy(alpha = .1f)
} else {
  Color.Transparent
}

/**
 * ThemeCard also passes isSelected here: the selected card's border takes the full background
 * colour, and every other card gets AppColors.Border.
 */
private fun cardColor(
  isExpanded: Boolean,
  target: CustomBackground,
) = if (isExpanded) {
    target.color
  } else {
    AppColors.Border
  }

@Composable
private fun ThemeColorSelector(
  onBackgroundChanged: (CustomBackground) -> Unit,
  modifier: Modifier = Modifier,
  background: CustomBackground,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .background(Color.Transparent, RoundedCornerShape(8.dp))
      .padding(start = 16.dp, end = 16.dp, bottom = 18.dp),
  ) {
    
    Text(
      text = stringResource(R.string.theme_background_color_label),
      color = AppColors.Secondary,
      fontSize = 14.sp,
      style = MaterialTheme.typography.subtitle2,
      modifier = Modifier
        .padding(top = 12.dp)
        .fillMaxWidth(),
    )
    
    // The arguments are positional: the current background, then the change callback, then the
    // modifier.
    ColorSelector(
      background,
      onBackgroundChanged,
      Modifier
        .padding(top = 8.dp)
        .fillMaxWidth(),
    )
  }
}
