// Stand-in for androidx.viewbinding (not served): only the members the project calls.
package androidx.viewbinding;

import android.view.View;

/** A class holding the views of one layout; getRoot is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
