/*
 * Draws horizontal rows of circular color swatches in a FadingEdgeLazyRow, each swatch drawn by
 * ColorItem. One ColorSelector takes packed Long colors and can show seven placeholder swatches
 * instead; the other lists every CustomBackground entry with a fixed color for each. Both scroll
 * the row to the selected item through startIndex and report taps through onClick.
 */
package mpj.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mpj.domain.customization.CustomBackground

@Composable
private fun ColorItem(
	color: Color,
	selected: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// The box is clipped to a 48dp circle, but the fill is drawn with an 18dp radius (36dp
	// across), so a 6dp transparent ring surrounds the color and the selection border sits at the
	// outer edge.
	Box(
		modifier = modifier
			.size(48.dp)
			.clip(CircleShape)
			.then(if (selected) Modifier.border(2.dp, Color.Black.copy(alpha = 0.15f), shape = CircleShape) else Modifier)
			.drawBehind { drawCircle(color, 18.dp.toPx()) }
			.clickable(onClick = onClick),
	)
}

@Composable
fun ColorSelector(
	selectedColor: Long,
	colors: List<Long>,
	onClick: (Long) -> Unit,
	expandItems: Boolean,
	showPlaceholder: Boolean,
	modifier: Modifier = Modifier,
	contentPadding: PaddingValues = PaddingValues(0.dp),
) {
	// Placeholder swatches use the snow color, turned into a Long through highBits.
	val placeholderColor = AppColors.snow.highBits()
	val selectedColorIndex = colors.indexOf(selectedColor)

	// While expandItems is true, the real list is replaced by seven placeholder entries, and taps
	// on them are ignored below.
	val displayColors = if (expandItems) {
		List(7) { placeholderColor }
	} else {
		colors
	}

	// If selectedColor is not in colors, indexOf gives -1, so the row scrolls to item 0, yet no
	// swatch matches -1 and none is marked selected.
	val selectedIndex = selectedColorIndex.takeIf { it != -1 } ?: 0

	FadingEdgeLazyRow(
		items = displayColors,
		startIndex = selectedIndex,
		contentPadding = contentPadding,
		modifier = modifier,
	) { index, color, itemModifier ->
		ColorItem(
			color = Color(color),
			selected = selectedColorIndex == index,
			onClick = {
				if (!expandItems) {
					// Only reached when expandItems is false, so the reported Long always comes
					// from colors.
					onClick(color)
				}
			},
			modifier = itemModifier.shimmer(showPlaceholder)
		)
	}
}

@Composable
fun ColorSelector(
	background: CustomBackground,
	onClick: (CustomBackground) -> Unit,
	modifier: Modifier = Modifier,
	contentPadding: PaddingValues = PaddingValues(0.dp),
) {
	// startIndex is background.index, which positions the row on the current background.
	FadingEdgeLazyRow(
		items = CustomBackground.entries.toList(),
		startIndex = background.index,
		contentPadding = contentPadding,
		modifier = modifier,
	) { _, bg, itemModifier ->
		val color = when (bg) {
			// Each background maps to a theme color, and this mapping matches
			// CustomBackground.color below.
			CustomBackground.GREEN -> AppColors.secondary
			CustomBackground.PINK -> AppColors.surface
			CustomBackground.PURPLE -> AppColors.stone
			CustomBackground.CYAN -> AppColors.primary
			CustomBackground.TANGERINE -> AppColors.ocean
			CustomBackground.GRAPHITE -> AppColors.smoke
			CustomBackground.TURQUOISE -> AppColors.tealDark
		}
		ColorItem(
			color = color,
			selected = background == bg,
			onClick = { onClick(bg) },
			modifier = itemModifier,
		)
	}
}

// Upper 32 bits of the packed color value, as a Long.
fun Color.highBits(): Long = (value.toLong() or 0xffffffffL) shr 32

/**
 * The colour that shows this background in the colour selector and on the theme cards.
 */
val CustomBackground.color: Color
	get() = when (this) {
		// For example, a CYAN background gets AppColors.primary both here and in the selector row.
		CustomBackground.GREEN -> AppColors.secondary
		CustomBackground.PINK -> AppColors.surface
		CustomBackground.PURPLE -> AppColors.stone
		CustomBackground.CYAN -> AppColors.primary
		CustomBackground.TANGERINE -> AppColors.ocean
		CustomBackground.GRAPHITE -> AppColors.smoke
		CustomBackground.TURQUOISE -> AppColors.tealDark
	}
