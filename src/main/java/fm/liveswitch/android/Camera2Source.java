/*
 * Exposes an Android Camera2 camera, driven by app.media.Camera2Source, as a CameraSourceBase that
 * emits I420 video frames. The constructor requires a CameraPreview and wires up a
 * CaptureListener2. Through it the helper borrows pooled plane buffers, asks which camera id,
 * target size and frame rate to use, and passes capture session and request builder hooks on to an
 * optional Camera2SourceListener. It also hands back filled planes, which become VideoFrames.
 * Camera lookups turn helper camera ids into SourceInput objects, with an empty id meaning no such
 * camera. Start and stop run on a ManagedThread behind a Promise, and startCaptureSession
 * refreshes the config from the selected preview size before opening the session.
 */
package fm.liveswitch.android;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;
import android.view.Display;

import fm.liveswitch.CameraSourceBase;
import fm.liveswitch.DataBuffer;
import fm.liveswitch.DataBufferPool;
import fm.liveswitch.Future;
import fm.liveswitch.Log;
import fm.liveswitch.ManagedThread;
import fm.liveswitch.Promise;
import fm.liveswitch.PromiseBase;
import fm.liveswitch.SourceInput;
import fm.liveswitch.VideoBuffer;
import fm.liveswitch.VideoConfig;
import fm.liveswitch.VideoFormat;
import fm.liveswitch.VideoFrame;
import app.media.CaptureListener2;
import app.media.Camera2Source.FrameBuffer;
import app.media.Camera2Source.NativeImageBuffer;

import java.util.ArrayList;

public class Camera2Source extends CameraSourceBase
{
    private final app.media.Camera2Source nativeCamera2Source;
    private final CameraPreview preview;
    /**
     * Lets the anonymous listener reach this class's members. The listener declares
     * getTargetFrameRate and similar methods itself, so an unqualified call inside it would
     * resolve to the listener's own method and call itself without end.
     */
    private final Camera2Source me = this;
    /**
     * Optional hook set by setListener. While it is null, the session and request builder
     * callbacks are dropped.
     */
    Camera2SourceListener camera2EventListener;

    public Camera2Source(CameraPreview preview, VideoConfig config)
    {
        super(VideoFormat.getI420(), config);

        // Checked first because the helper is built from preview.getNativeCameraPreview() at the
        // end of the constructor.
        if (preview == null)
        {
            throw new RuntimeException("Preview cannot be null.");
        }

        this.preview = preview;

        CaptureListener2 listener = new CaptureListener2() {
            @Override
            public void onErrorMessageLogged(String message)
            {
                Log.error(message);
            }

            @Override
            public void onErrorMessageLogged(String message, Exception exception)
            {
                Log.error(message, exception);
            }

            @Override
            public FrameBuffer getBuffer(int ySize, int uSize, int vSize)
            {
                // Each plane is taken from the shared DataBufferPool at exactly the requested
                // size. The three buffers stay checked out until the helper calls freeBuffer on
                // the returned NativeImageBuffer, which returns all three together.
                DataBuffer yBufferPlanar = DataBufferPool.getInstance().take(ySize);
                DataBuffer uBufferPlanar = DataBufferPool.getInstance().take(uSize);
                DataBuffer vBufferPlanar = DataBufferPool.getInstance().take(vSize);
                // The FrameBuffer receives each plane's backing array plus its start index, since
                // a pooled buffer need not begin at index zero. The DataBuffer objects themselves
                // are reachable through the get*DataBuffer callbacks.
                return new FrameBuffer(yBufferPlanar.getData(), yBufferPlanar.getIndex(),
                        uBufferPlanar.getData(), uBufferPlanar.getIndex(), vBufferPlanar.getData(),
                        vBufferPlanar.getIndex(), new NativeImageBuffer() {
                    @Override
                    public void freeBuffer()
                    {
                        yBufferPlanar.free();
                        uBufferPlanar.free();
                        vBufferPlanar.free();
                    }

                    @Override
                    public Object getUDataBuffer()
                    {
                        return uBufferPlanar;
                    }

                    @Override
                    public Object getVDataBuffer()
                    {
                        return vBufferPlanar;
                    }

                    @Override
                    public Object getYDataBuffer()
                    {
                        return yBufferPlanar;
                    }
                });
            }

            @Override
            public String getInputDeviceId() throws Exception
            {
                // Fallback order is the chosen input, then the front, back and external camera.
                // For example, with no selection on a device that has only a back camera, the back
                // camera's id is returned. If none is found, the exception goes back to the
                // helper.
                SourceInput target = getInput();

                if (target == null)
                {
                    target = getFrontInput();
                }

                if (target == null)
                {
                    target = getBackInput();
                }

                if (target == null) {
                    target = getExternalInput();
                }

                if (target == null) {
                    throw new Exception("Device has no available cameras.");
                }
                return target.getId();
            }

            @Override
            public double getTargetFrameRate()
            {
                return me.getTargetFrameRate();
            }

            @Override
            public int getTargetHeight()
            {
                return me.getTargetOutputHeight();
            }

            @Override
            public int getTargetWidth()
            {
                return me.getTargetOutputWidth();
            }

            @Override
            public void onCameraCaptureSession(CameraCaptureSession session)
            {
                if (me.camera2EventListener != null)
                {
                    me.camera2EventListener.onCameraCaptureSession(session);
                }
            }

            @Override
            public void onCameraRequestBuilder(CaptureRequest.Builder builder)
            {
                if (me.camera2EventListener != null)
                {
                    me.camera2EventListener.onCameraRequestBuilder(builder);
                }
            }

            @Override
            public void onDebugMessageLogged(String message, Exception exception)
            {
                Log.debug(message, exception);
            }

            @Override
            public void raiseImageBuffer(FrameBuffer video)
            {
                // The casts expect the plane objects to be the DataBuffers lent by getBuffer.
                // Strides are set separately because a row may be wider than the frame width, and
                // the helper's rotation becomes the buffer orientation.
                VideoBuffer videoBuffer = new VideoBuffer(video.getWidth(), video.getHeight(),
                        new DataBuffer[] { (DataBuffer)video.getYBuffer(), (DataBuffer)video.getUBuffer(),
                                (DataBuffer)video.getVBuffer() }, VideoFormat.getI420());
                videoBuffer.setStrides(new int[] { video.getYStride(), video.getUStride(), video.getVStride() });
                videoBuffer.setOrientation(video.getRotation());
                VideoFrame frame = new VideoFrame(videoBuffer);
                raiseFrame(frame);
            }
        };

        nativeCamera2Source = new app.media.Camera2Source(preview.getNativeCameraPreview(), listener);
    }

    private SourceInput sourceInputFromCameraInfo(String id)
    {
        // The label is looked up through the helper, and the camera id is used unchanged as the
        // SourceInput id.
        String name = nativeCamera2Source.getCameraLabel(id);
        return new SourceInput(id, name);
    }

    @Override
    public Future<Object> doStart()
    {
        final Promise promise = new Promise();

        ManagedThread.dispatch(() -> {
            try
            {
                // An exception from start3 rejects the promise instead of reaching the caller.
                // This method returns before the camera has started.
                nativeCamera2Source.start3();
                promise.resolve(null);
            }
            catch (Exception e)
            {
                promise.reject(e);
            }
        });

        return promise;
    }

    @Override
    public Future<Object> doStop()
    {
        final Promise promise = new Promise();

        ManagedThread.dispatch(() -> {
            try
            {
                nativeCamera2Source.stop();
                promise.resolve(null);
            }
            catch (Exception e)
            {
                promise.reject(e);
            }
        });

        return promise;
    }

    public SourceInput getBackInput()
    {
        String id = nativeCamera2Source.findBackCameraId();
        // The helper reports a missing camera as an empty string, which becomes null here so
        // getInputDeviceId can fall through to its next choice.
        if (!id.equals(""))
        {
            return sourceInputFromCameraInfo(id);
        }
        return null;
    }

    public CameraDevice getCamera()
    {
        return nativeCamera2Source.getCameraDevice();
    }

    public String getCameraId()
    {
        return nativeCamera2Source.getCameraId();
    }

    public SourceInput getExternalInput()
    {
        String id = nativeCamera2Source.findExternalCameraId();
        if (!id.equals(""))
        {
            return sourceInputFromCameraInfo(id);
        }
        return null;
    }

    public SourceInput getFrontInput()
    {
        String id = nativeCamera2Source.findFrontCameraId();
        if (!id.equals(""))
        {
            return sourceInputFromCameraInfo(id);
        }
        return null;
    }

    public Size[] getImageSizes()
    {
        return nativeCamera2Source.getYuvSizes();
    }

    @Override
    public Future<SourceInput[]> getInputs()
    {
        // Resolved synchronously before returning, with one SourceInput per helper camera id. A
        // device with no cameras yields an empty array, not a rejection.
        PromiseBase<SourceInput[]> promise = new Promise<SourceInput[]>();
        ArrayList<SourceInput> sources = new ArrayList<>();
        String[] cameraIds = nativeCamera2Source.getCameraIds();

        for (String id : cameraIds)
        {
            sources.add(sourceInputFromCameraInfo(id));
        }

        promise.resolve(sources.toArray(new SourceInput[0]));
        return promise;
    }

    @Override
    public String getLabel()
    {
        return "Android Camera2 Source";
    }

    public boolean getMirrorPreview()
    {
        return nativeCamera2Source.isMirrored();
    }

    public CameraPreview getPreview() { return preview; }

    public Size getSelectedSize()
    {
        return nativeCamera2Source.getPreviewSize();
    }

    public Size[] getVideoSizes()
    {
        return nativeCamera2Source.getTextureSizes();
    }

    public void setListener(Camera2SourceListener listener)
    {
        this.camera2EventListener = listener;
    }

    public void setMirrorPreview(boolean value)
    {
        nativeCamera2Source.setMirrored(value);
    }

    public void setPreviewTexture(SurfaceTexture texture)
    {
        nativeCamera2Source.setSurfaceTexture(texture);
    }

    public boolean setRotation(Display display)
    {
        return nativeCamera2Source.updateRotation(display);
    }

    public void startCaptureSession()
    {
        // Replaces the config with the helper's selected preview size and frame interval before
        // the session is created. The config then reflects the size the helper chose instead of
        // the size requested at construction.
        setConfig(new VideoConfig(nativeCamera2Source.getPreviewSize().getWidth(),
                nativeCamera2Source.getPreviewSize().getHeight(),
                nativeCamera2Source.getFrameIntervalMs()));

        nativeCamera2Source.createCaptureSession();
    }

    public void transformImage(int viewWidth, int viewHeight)
    {
        nativeCamera2Source.configureTransform(viewWidth, viewHeight);
    }
}
