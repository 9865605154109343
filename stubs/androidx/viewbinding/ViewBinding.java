// Stand-in for androidx.viewbinding (not served): only the members the project calls.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; root is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
