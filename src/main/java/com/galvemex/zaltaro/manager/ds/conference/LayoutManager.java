/*
 * Places IceLink's local and remote video views in a given container and stacks them so the local
 * preview is drawn above remote video. IceLink calls addView, removeView and layout().
 * dispatchToMainThread passes its callbacks to the Android main looper, where view changes have to
 * run.
 */
package com.galvemex.zaltaro.manager.ds.conference;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvemex.zaltaro.common.utils.Manager.Log;

import fm.icelink.IAction2;

import java.util.List;

public class LayoutManager extends fm.icelink.LayoutManager<View> {
    private static final String TAG = "LayoutManager";
    private static final float LOCAL_VIEW_HEIGHT_RATIO = 0.25f;
    private static final Size videoSize = new Size(3, 4);
    private final ViewGroup container;
    private final Handler handler;

    @Override
    public void addView(final View view) {
        Log.i(TAG, "addView() view=" + view);
        // Index 0 puts each new view beneath existing children; layout() later sets the final
        // stacking.
        container.addView(view, 0);
    }

    @Override
    public void removeView(final View view) {
        Log.i(TAG, "removeView() view=" + view);
        container.removeView(view);
    }

    public LayoutManager(final ViewGroup container) {
        this.container = container;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dispatchToMainThread(final IAction2<Object, Object> complete, final Object state, final Object value) {
        // complete runs later on the main thread, not before this method returns.
        handler.post(() -> {
            Log.i(TAG, "dispatchToMainThread()");
            complete.invoke(state, value);
        });
    }

    @Override
    public void layout() {
        // The container must give its children RelativeLayout.LayoutParams, or the cast fails.
        // Margins are zeroed and each remote view is raised in list order, so later remote views
        // sit above earlier ones. The local view is then raised above all of them.
        final List<View> remoteViews = getRemoteViews();
        if (remoteViews != null && remoteViews.size() > 0) {
            final int remoteViewCount = remoteViews.size();
            for (int i = 0; i < remoteViewCount; ++i) {
                final View remoteView = remoteViews.get(i);
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remoteView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                remoteView.setLayoutParams(layoutParams);
                remoteView.bringToFront();
             }
        }
        final View localView = getLocalView();
        if (localView != null) {
            localView.bringToFront();
        }
    }
}
