/*
 * Holds a composable lambda that, inside a Column, draws an indeterminate circular progress
 * indicator spanning the full width and faded by an opacity the caller passes in.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope receiver means it can only be invoked within a Column's content; backgroundAlpha
 * goes straight to Modifier.alpha, where 0f makes the spinner invisible and 1f draws it fully
 * opaque.
 */
internal val pairingIconLambda:
        @Composable ColumnScope.(backgroundAlpha: Float) -> Unit =
    @Composable { backgroundAlpha ->
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(backgroundAlpha),
            strokeWidth = 4.dp
        )
    }
