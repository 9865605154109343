// Stand-in for androidx.viewbinding (not served): only the members the project calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups used by hand-written binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first direct child of rootView (a ViewGroup) whose subtree holds a view with id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
