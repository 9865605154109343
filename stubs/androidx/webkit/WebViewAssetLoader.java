// Stand-in for androidx.webkit (not served): only the members the project calls.
package androidx.webkit;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves app files to a WebView under https://appassets.androidplatform.net/&lt;path&gt;: each path
 * prefix has a handler that answers the rest of the path.
 */
public final class WebViewAssetLoader {
    public static final String DEFAULT_DOMAIN = "appassets.androidplatform.net";

    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    private final List<String> prefixes;
    private final List<PathHandler> handlers;

    private WebViewAssetLoader(List<String> prefixes, List<PathHandler> handlers) {
        this.prefixes = prefixes;
        this.handlers = handlers;
    }

    /** The response for [url], or null when no handler serves it (the WebView then loads it). */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        if (url == null || !"https".equals(url.getScheme()) || !DEFAULT_DOMAIN.equals(url.getAuthority())) {
            return null;
        }
        String path = url.getPath() == null ? "" : url.getPath();
        for (int i = 0; i < prefixes.size(); i++) {
            if (path.startsWith(prefixes.get(i))) {
                WebResourceResponse response = handlers.get(i).handle(path.substring(prefixes.get(i).length()));
                if (response != null) return response;
            }
        }
        return null;
    }

    static String mimeType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null && path.endsWith(".html")) type = "text/html";
        return type == null ? "text/plain" : type;
    }

    public static final class Builder {
        private final List<String> prefixes = new ArrayList<>();
        private final List<PathHandler> handlers = new ArrayList<>();

        /**
         * The library rejects a prefix that does not start and end with a slash, throwing
         * IllegalArgumentException when the loader is built; this stub stores any prefix
         * unchecked.
         */
        public Builder addPathHandler(String path, PathHandler handler) {
            prefixes.add(path);
            handlers.add(handler);
            return this;
        }

        public WebViewAssetLoader build() {
            // The built loader keeps the builder's own lists, so a later addPathHandler still
            // changes it; the library builds a separate list in build.
            return new WebViewAssetLoader(prefixes, handlers);
        }
    }

    /** Files of the app's assets folder. */
    public static final class AssetsPathHandler implements PathHandler {
        private final Context context;

        public AssetsPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            try {
                InputStream in = context.getAssets().open(path);
                return new WebResourceResponse(mimeType(path), null, in);
            } catch (IOException e) {
                return new WebResourceResponse(null, null, null);
            }
        }
    }

    /** The app's resources, as "type/name.ext" (for example "raw/page.html"). */
    public static final class ResourcesPathHandler implements PathHandler {
        private final Context context;

        public ResourcesPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            int slash = path.indexOf('/');
            int dot = path.lastIndexOf('.');
            if (slash < 0) return new WebResourceResponse(null, null, null);
            String type = path.substring(0, slash);
            String name = path.substring(slash + 1, dot > slash ? dot : path.length());
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            if (id == 0) return new WebResourceResponse(null, null, null);
            return new WebResourceResponse(mimeType(path), null, context.getResources().openRawResource(id));
        }
    }
}
