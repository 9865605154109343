package mpj.ui.screens.health

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color

/**
 * Animates the tab label color depending on whether the tab is selected.
 */
internal suspend fun animateTabIndicator(indicatorColor: Animatable<Color, AnimationVector4D>, isSelected: Boolean) {
    // animateTo cancels any running color animation, so rapid selection changes end on the latest
    // target.
    val targetColor = if (isSelected) Color.l() else Color.a()
    indicatorColor.animateTo(Color.n(targetColor))
}
