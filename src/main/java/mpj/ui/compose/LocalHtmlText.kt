/*
 * Shows a bundled HTML file in a WebView inside Compose, served through WebViewAssetLoader from an
 * https address. The view and loader are built once in factory; update loads the page for
 * fileName.
 */
package mpj.ui.compose

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader

@Composable
fun LocalHtmlText(fileName: String, onUrlClick: (String) -> Unit, modifier: Modifier = Modifier) {
    AndroidView(modifier = modifier,
        factory = { context ->
            val webView = WebView(context)
            val assetLoader = WebViewAssetLoader.Builder().addPathHandler(
                "/assets/", WebViewAssetLoader.AssetsPathHandler(context)
            ).addPathHandler(
                "/res/", WebViewAssetLoader.ResourcesPathHandler(context)
            ).build()
            webView.webViewClient = AssetWebViewClient(assetLoader, onUrlClick)
            webView
        },
        update = { webView ->
            val url = "https://appassets.androidplatform.net/assets/${fileName}"
            webView.loadUrl(url)
        })
}
