// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fm.icelink.LayoutScale;

/** Renders received video into a view (a FrameLayout holding the rendering surface). */
public class OpenGLSink extends fm.icelink.ViewSink<View> {
    private final FrameLayout view;
    private LayoutScale viewScale;

    public OpenGLSink(Context context, LayoutScale viewScale) {
        super("Android OpenGL Sink");
        this.view = new FrameLayout(context);
        this.viewScale = viewScale;
    }

    @Override
    public View getView() {
        return view;
    }

    public LayoutScale getViewScale() {
        return viewScale;
    }

    public void setViewScale(LayoutScale viewScale) {
        this.viewScale = viewScale;
    }
}
