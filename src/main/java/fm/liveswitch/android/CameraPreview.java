/*
 * Wraps app.media.CameraPreview and keeps the layout scale that decides where the camera image
 * sits inside the preview surface. The helper reports surface and preview sizes through
 * processSurfaceSizeUpdated, which recomputes a scaled LayoutFrame under the current scale. The
 * helper then reads that frame's position and size back through the listener getters. A new scale
 * from setViewScale takes effect only at the next size update, since the frame is recomputed only
 * there.
 */
package fm.liveswitch.android;

import android.content.Context;
import android.view.View;

import fm.liveswitch.LayoutFrame;
import fm.liveswitch.LayoutScale;
import fm.liveswitch.Log;
import app.media.PreviewListener;

public class CameraPreview {
    private LayoutScale _scale;
    /**
     * Set only by processSurfaceSizeUpdated. The four preview getters read it, so they rely on
     * that callback having run first.
     */
    private LayoutFrame _scaledFrame;
    private final CameraPreview me = this;

    private final app.media.CameraPreview nativeCameraPreview;

    /**
     * Creates a new instance of the CameraPreview class.
     *
     * @param context The context
     */
    public CameraPreview(Context context, LayoutScale scale) {
        _scale = scale;

        if (context == null) {
            throw new RuntimeException("Context cannot be null.");
        }

        PreviewListener listener = new PreviewListener() {
            @Override
            public void onErrorMessageLogged(String message, Exception exception)
            {
                Log.error(message, exception);
            }

            @Override
            public int getPreviewHeight()
            {
                return me._scaledFrame.getHeight();
            }

            @Override
            public int getPreviewWidth()
            {
                return me._scaledFrame.getWidth();
            }

            @Override
            public int getPreviewXPosition()
            {
                return me._scaledFrame.getX();
            }

            @Override
            public int getPreviewYPosition()
            {
                return me._scaledFrame.getY();
            }

            @Override
            public void processSurfaceSizeUpdated(int surfaceWidth, int surfaceHeight, int previewWidth, int previewHeight)
            {
                LayoutScale nativeScale = CameraPreview.this._scale;
                // The scaled frame fits the camera preview size into the surface size under the
                // chosen scale. Its x, y, width and height then answer the listener's position and
                // size getters.
                me._scaledFrame = LayoutFrame.getScaledFrame(nativeScale, surfaceWidth, surfaceHeight, previewWidth, previewHeight);
            }
        };

        nativeCameraPreview = new app.media.CameraPreview(context, listener);
    }

    /**
     * An adjustment to the texture scale.
     *
     * @param textureScale The amount to scale the texture.
     */
    public void adjustTextureScale(float textureScale) {
        nativeCameraPreview.adjustTextureScale(textureScale);
    }

    public Context getContext() {
        return nativeCameraPreview.getContext();
    }

    public boolean getMuted() { return nativeCameraPreview.getMuted(); }

    public app.media.CameraPreview getNativeCameraPreview() { return nativeCameraPreview; }

    public View getView() {
        return nativeCameraPreview.getView();
    }

    public LayoutScale getViewScale() {
        return _scale;
    }

    public void setMuted(boolean value) {
        nativeCameraPreview.setMuted(value);
    }

    public void setViewScale(LayoutScale scale) {
        _scale = scale;
    }
}
