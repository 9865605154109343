// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the local view and the remote views of a call. Adding or removing a view is done on the main
 * thread through dispatchToMainThread, then layout() places the views.
 */
public abstract class LayoutManager<T> {
    private T localView;
    private final Map<String, T> remoteViews = new LinkedHashMap<>();

    public abstract void addView(T view);

    public abstract void removeView(T view);

    public abstract void dispatchToMainThread(IAction2<Object, Object> action, Object arg1, Object arg2);

    public abstract void layout();

    public T getLocalView() {
        return localView;
    }

    public List<T> getRemoteViews() {
        synchronized (remoteViews) {
            return new ArrayList<>(remoteViews.values());
        }
    }

    public void setLocalView(T view) {
        dispatchToMainThread((a, b) -> {
            if (localView != null) removeView(localView);
            localView = view;
            if (view != null) addView(view);
            layout();
        }, null, null);
    }

    public void unsetLocalView() {
        setLocalView(null);
    }

    public void addRemoteView(String id, T view) {
        dispatchToMainThread((a, b) -> {
            synchronized (remoteViews) {
                remoteViews.put(id, view);
            }
            addView(view);
            layout();
        }, null, null);
    }

    public void removeRemoteView(String id) {
        dispatchToMainThread((a, b) -> {
            T view;
            synchronized (remoteViews) {
                view = remoteViews.remove(id);
            }
            if (view != null) {
                removeView(view);
                layout();
            }
        }, null, null);
    }

    public void removeRemoteViews() {
        for (String id : new ArrayList<>(remoteViews.keySet())) removeRemoteView(id);
    }
}
