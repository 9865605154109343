/*
 * Shows a spinning circular progress indicator centered in a Box that is clipped to a circle and
 * given a 4dp circular shadow. A preview renders it inside the app theme.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mpj.ui.theme.AppTheme

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any size or padding it sets decides the circle's
    // bounds.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .shadow(4.dp, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so it spins without end; only its width is fixed.
        CircularProgressIndicator(
            modifier = Modifier.width(52.dp)
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun ProgressIndicatorPreview() {
    AppTheme {
        ProgressIndicator()
    }
}
