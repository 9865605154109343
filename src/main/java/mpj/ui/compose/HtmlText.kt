/*
 * Shows an HTML string in Compose through a hosted TextView: the factory builds the view and
 * applies an optional color, and the update callback parses the HTML into styled text.
 */
package mpj.ui.compose

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    val factory = remember(color) {
        { context: Context ->
            TextView(context).apply {
                // Unspecified keeps the TextView's default text color.
                if (color != Color.Unspecified) setTextColor(color.toArgb())
            }
        }
    }
    val update: (TextView) -> Unit = remember(html) {
        {
            // Compact mode separates block elements with single line breaks rather than blank
            // lines.
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
    AndroidView(factory = factory, modifier = modifier, update = update)
}
