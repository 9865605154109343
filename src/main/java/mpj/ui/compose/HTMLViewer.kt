/*
 * Displays a raw HTML resource in a WebView wrapped in a FrameLayout through AndroidView. The
 * factory creates the WebView and records it in state. The update step reads the resource as text
 * and loads it with no base URL. A disposable effect destroys the WebView when the composable
 * leaves composition.
 */
package mpj.ui.compose

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun HTMLViewer(
  htmlResId: Int,
  modifier: Modifier = Modifier,
) {
  var webViewState: WebView? by rememberMutableStateOf(null)
  DisposableEffect(Unit) {
    onDispose {
      // The safe call skips destroying when the factory never ran.
      webViewState?.destroy()
    }
  }
  AndroidView(
    factory = { context ->
      val frameLayout = FrameLayout(context)
      val webView = WebView(context)
      webViewState = webView
      frameLayout.addView(webView)
      frameLayout
    },
    modifier = modifier,
    update = { frameLayout ->
      val webView = webViewState ?: return@AndroidView
      val bytes = frameLayout.resources.openRawResource(htmlResId)
      val htmlContent = bytes.use { input ->
        input.bufferedReader().use { it.readText() }
      }
      webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
    },
  )
}
