/*
 * Renders one stored string as a composable lambda over a BoxScope. invoke forwards its three
 * arguments to drawBadgeText, which either runs the body or calls composer.Y() instead. The body
 * reads a style from MaterialTheme and passes it to TextKt.c, along with the text, a text
 * alignment, an overflow setting and the literal 1.
 */
package mpj.ui.screens.health

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlin.jvm.internal.Lambda

internal class BadgeTextContent(
    private val text: String,
    private val changed: Int
) : Lambda<Unit>(3), (BoxScope, Composer, Int) -> Unit {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun drawBadgeText(
        badgedBox: BoxScope,
        composer: Composer,
        flags: Int
    ) {
        // The body runs unless flags and 0x51 equal 16 and composer.p() also returns true. For
        // example, flags 17 gives 17 and 0x51 = 17, so the body runs without p() being consulted.
        if ((flags and 0x51).toLong() != 16L || !composer.p()) {
            if (ComposerKt.c0()) {
                ComposerKt.r0(2129981167, flags, -1, "mpj.ui.screens.health.SoundEnvironmentExpandableContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HealthDetailsScreen.kt:492)")
            }
            val textAlign = TextAlign.f()
            composer.L(-477557359)
            val style = MaterialTheme.a.c(composer, MaterialTheme.b).i
            composer.n0()
            val overflow = TextOverflow.b()
            // Only bits 1 to 3 of changed are passed on, because of the 0xe mask: changed 6 passes
            // 6, and changed 17 passes 0.
            TextKt.c(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign(textAlign),
                0L,
                overflow,
                false,
                1,
                0,
                null,
                style,
                composer,
                changed and 0xe,
                3120,
                54782
            )
            if (ComposerKt.c0()) {
                ComposerKt.q0()
            }
        } else {
            composer.Y()
        }
    }

    override fun invoke(
        badgedBox: BoxScope,
        composer: Composer,
        flags: Int
    ): Unit = drawBadgeText(badgedBox, composer, flags)
}
