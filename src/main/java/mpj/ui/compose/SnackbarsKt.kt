/*
 * Draws a full-width, near-black card that shows a white title and, if asked, a small light button
 * at its end, plus a preview that wraps the card in the app theme. Callers pass the title and, to
 * show the button, set showButton and supply buttonText and onButtonClick.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import mpj.ui.theme.AppTheme

@Composable
fun PermanentSnackbar(
    title: String,
    modifier: Modifier = Modifier,
    buttonText: String = "",
    showButton: Boolean = false,
    onButtonClick: () -> Unit = {}
) {
    // Laying 80% black over white gives an opaque dark grey, so content behind the card does not
    // show through.
    val backgroundColor = Color.Black.copy(alpha = 0.8f).compositeOver(Color.White)

    BaseCard(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = backgroundColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the title takes all width the button leaves, so a long title wraps
            // rather than pushing the button off the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.body1
            )
            // The button appears only when showButton is true, even if buttonText is set; its
            // label is upper-cased with the current locale list.
            if (showButton) {
                ButtonSmallSecondaryLight(
                    text = buttonText.toUpperCase(LocaleList.current),
                    onClick = onButtonClick,
                    modifier = Modifier.padding(start = 12.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun PermanentSnackbarPreview() {
    AppTheme {
        // Only the title is passed, so the preview has no button because showButton defaults to
        // false.
        PermanentSnackbar("Is Microphone Loud Enough for Your Child?")
    }
}
