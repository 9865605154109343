/*
 * WebView client that serves requests through a WebViewAssetLoader and hands web links to
 * onUrlClick instead of navigating to them.
 */
package mpj.ui.compose

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat

internal class AssetWebViewClient(
    private val assetLoader: WebViewAssetLoader, private val onUrlClick: (url: String) -> Unit
) : WebViewClientCompat() {

    override fun shouldInterceptRequest(
        view: WebView, request: WebResourceRequest
    ): WebResourceResponse? {
        // The loader returns null for URLs it has no handler for, which lets the WebView load the
        // request itself.
        return assetLoader.shouldInterceptRequest(request.url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest
    ): Boolean {
        return request.url.toString().let { url ->
            when {
                // A URL starting with "http", which includes "https", goes to onUrlClick, and
                // returning true stops the WebView loading it; other schemes get default handling.
                url.startsWith("https") or url.startsWith("http") -> true.also { onUrlClick(url) }
                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
