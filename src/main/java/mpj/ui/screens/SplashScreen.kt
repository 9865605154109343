/*
 * Shows a centered monospace "mpj" title that fills the available space unless isLoading is true,
 * in which case it draws nothing; in both cases it then calls runEffect with "splash".
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import mpj.ui.compose.DevicePreviews

@Composable
fun SplashScreen(
    isLoading: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Because isLoading defaults to false, callers that pass nothing see the title.
    if (!isLoading) {
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "mpj",
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = FontFamily.Monospace
                    )
                )
            }
        }
    }
    // Reports that the splash screen was shown
    runEffect("splash")
}

@DevicePreviews
@Composable
private fun SplashScreenPreview() {
    // Passing false makes the preview show the title instead of an empty frame.
    SplashScreen(false)
}
