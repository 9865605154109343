// Stand-in for androidx.webkit (not served): only the members the project calls.
package androidx.webkit;

import android.webkit.WebViewClient;

/** A WebViewClient; the library's compat callbacks reduce here to the platform ones. */
public class WebViewClientCompat extends WebViewClient {
    public WebViewClientCompat() {
    }
}
