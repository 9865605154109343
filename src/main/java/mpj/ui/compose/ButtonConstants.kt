/*
 * Shared Material button settings exposed as @Composable getters, because ButtonDefaults.elevation
 * must be called during composition; the padding values are rebuilt on each read.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ButtonConstants {
    /**
     * Zero for every state, so a button shows no shadow when pressed, hovered, focused or
     * disabled.
     */
    val ElevationZero: ButtonElevation
        @Composable
        get() = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        )

    val ContentPaddingBig: PaddingValues
        @Composable
        get() = PaddingValues(
            horizontal = 18.dp,
            vertical = 13.dp,
        )

    /**
     * Differs from ContentPaddingBig only vertically: 10dp against 13dp.
     */
    val ContentPaddingSmall: PaddingValues
        @Composable
        get() = PaddingValues(
            horizontal = 18.dp,
            vertical = 10.dp,
        )
}
