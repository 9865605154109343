/*
 * Draws a tab's title as a composable lambda that takes only a composer and flags. invoke forwards
 * to drawTabLabel, which either runs the body or calls composer.Y(). The body resolves the title
 * from tab.item through getTitleResId and StringResources.d. It then builds a text style from the
 * MaterialTheme style and passes the title, that style and the color held in indicatorColor to
 * TextKt.c.
 */
package mpj.ui.screens.health

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import kotlin.jvm.internal.Lambda
import resources.StringResources

internal class TabLabelContent(
    private val tab: TabRowViewItem,
    private val indicatorColor: Animatable<Color, AnimationVector4D>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun drawTabLabel(
        composer: Composer,
        flags: Int
    ) {
        // The body runs unless flags and 0xB equal 2 and composer.p() is true. For example, flags
        // 3 gives 3, so the body runs whatever p() would return.
        if ((flags and 0xB).toLong() != 2L || !composer.p()) {
            if (ComposerKt.c0()) {
                ComposerKt.r0(-497954551, flags, -1, "mpj.ui.screens.health.TabViewPagerContainer.<anonymous>.<anonymous>.<anonymous> (HealthDetailsScreen.kt:746)")
            }
            val title = StringResources.d(getTitleResId(tab.item), composer, 0)
            // These two L calls are closed in reverse order by the two n0 calls below, so keep
            // each L matched with exactly one n0 when editing.
            composer.L(1418938701)
            composer.L(-477557359)
            val labelStyle = MaterialTheme.a.c(composer, MaterialTheme.b).i
            composer.n0()
            // Theme text style with only the font weight replaced
            val result = TextStyle.k(
                labelStyle, 0L, 0L, FontWeight.l(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                null, null, 0L, null, null, null, null, null, null, 16777211, null
            )
            composer.n0()
            val overflow = TextOverflow.b()
            // The color argument is read from indicatorColor through u() every time the body runs,
            // rather than being fixed when the class is constructed.
            TextKt.c(title, null, indicatorColor.u().a, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, result, composer, 0, 3120, 55290)
            if (ComposerKt.c0()) {
                ComposerKt.q0()
            }
        } else {
            composer.Y()
        }
    }

    override fun invoke(
        composer: Composer,
        flags: Int
    ): Unit = drawTabLabel(composer, flags)
}
