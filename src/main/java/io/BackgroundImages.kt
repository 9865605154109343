package io

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import mpj.domain.customization.CustomBackground
import mpj.ui.R

/**
 * The header picture of a custom background, drawn above the screens that show the child's
 * background (home, my hearing aids, help).
 */
@Composable
fun backgroundImage(background: CustomBackground): Painter = painterResource(
    when (background) {
        CustomBackground.GREEN -> R.drawable.header_background_green
        CustomBackground.PINK -> R.drawable.header_background_pink
        CustomBackground.PURPLE -> R.drawable.header_background_purple
        CustomBackground.CYAN -> R.drawable.header_background_cyan
        CustomBackground.TANGERINE -> R.drawable.header_background_tangerine
        CustomBackground.GRAPHITE -> R.drawable.header_background_graphite
        CustomBackground.TURQUOISE -> R.drawable.header_background_turquoise
    }
)

/** The same picture under the name the home screen uses. */
@Composable
fun backgroundPainter(background: CustomBackground): Painter = backgroundImage(background)

/** The same picture read from the background. */
val CustomBackground.painter: Painter
    @Composable get() = backgroundImage(this)
