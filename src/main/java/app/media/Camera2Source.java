/*
 * Streams frames from an Android Camera2 device to a CaptureListener2 while showing them in a
 * CameraPreview. start3 picks the camera and the supported YUV size closest to the listener's
 * target, computes frame orientation, starts a handler thread and opens the camera.
 * deviceStateCallback stores the device and hands this source to the preview, and
 * createCaptureSession drives a repeating request into both the preview texture and an
 * ImageReader. Each reader frame is rate-limited, copied plane by plane into a listener-supplied
 * FrameBuffer and raised. The running and processing flags are shared between the camera thread
 * and the caller of stop and coordinate shutdown.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Size;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class Camera2Source
{
    /**
     * Lets anonymous callbacks such as deviceStateCallback pass the outer instance to
     * preview.setSource, since inside them this refers to the callback.
     */
    public final Camera2Source self = this;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraDevice cameraDevice;
    public SurfaceTexture surfaceTexture;

    /**
     * Frame rotation in degrees, 0 to 359, computed by updateRotation; it is stamped on every
     * FrameBuffer and pushed to the preview.
     */
    public int orientation = 0;
    /**
     * Last Surface.ROTATION_* value seen; -1 matches none of them, so the next updateRotation
     * always recomputes.
     */
    public int lastRotation = -1;
    /**
     * Volatile because start3 and stop write it on the caller's thread, while onImageAvailable and
     * onOpened read it on the camera handler thread.
     */
    public volatile boolean running = false;
    /**
     * True while a frame is being copied; overlapping frames are dropped while it is set, and stop
     * waits until it clears.
     */
    public volatile boolean processing = false;
    /**
     * Makes a second stop call, for example from onDisconnected while the first stop is still
     * waiting, return without repeating the teardown.
     */
    public boolean closing = false;
    public long lastFrameTime = 0;
    /**
     * Set by start3 to 1000 divided by the target frame rate; 30 fps gives 33.3 ms.
     */
    public float frameIntervalMs = 0;
    public final CaptureListener2 listener;
    public ImageReader imageReader = null;
    public final CameraPreview preview;
    public CameraCaptureSession captureSession = null;
    public final CameraManager cameraManager;
    public final OrientationEventListener orientationListener;

    /**
     * Reused across frames for interleaved chroma and reallocated only when the required length
     * changes.
     */
    public byte[] uScratch = null;
    public byte[] vScratch = null;
    public final Display display;

    public ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener()
    {
        @Override
        public void onImageAvailable(ImageReader reader)
        {
            Image image = null;
            try
            {
                // acquireLatestImage takes the newest queued image and closes older ones, so a
                // slow consumer gets the freshest frame instead of a backlog.
                image = reader.acquireLatestImage();
                if(image == null)
                    return;

                final int bufferWidth = image.getWidth();
                final int bufferHeight = image.getHeight();

                if(processing)
                {
                    image.close();
                    return;
                }
                // Set before the running check so that stop, which waits on this flag, cannot tear
                // down while this frame holds the image; each early return below clears it again.
                processing = true;

                if(!running)
                {
                    image.close();
                    processing = false;
                    return;
                }

                long now = SystemClock.elapsedRealtime();
                // Frames arriving sooner than 90% of the interval are dropped, and the 10% slack
                // keeps jitter from discarding frames that are only slightly early. At 15 fps the
                // interval is 66.7 ms, so a frame 61 ms after the last is kept and one 55 ms after
                // is dropped.
                if(lastFrameTime != -1 && (now - lastFrameTime) < frameIntervalMs * 0.90)
                {
                    image.close();
                    processing = false;
                    return;
                }
                lastFrameTime = now;

                Image.Plane[] planes = image.getPlanes();
                Image.Plane greyY = planes[0];
                Image.Plane greyU = planes[1];
                Image.Plane greyV = planes[2];

                ByteBuffer greyYBuffer = greyY.getBuffer();
                ByteBuffer greyUBuffer = greyU.getBuffer();
                ByteBuffer greyVBuffer = greyV.getBuffer();

                int greyUBytes;
                int greyVBytes;
                int greyYBytes;

                // If any plane is interleaved, U and V are each taken as a quarter of the Y byte
                // count (4:2:0): a 640x480 Y plane with 640-byte rows gives 307200 Y bytes and
                // 76800 each for U and V. Otherwise each plane's own remaining count is used.
                if(planes[0].getPixelStride() != 1 || planes[1].getPixelStride() != 1 || planes[2].getPixelStride() != 1)
                {
                    greyYBytes = greyYBuffer.remaining();
                    greyUBytes = greyYBytes / 4;
                    greyVBytes = greyYBytes / 4;
                }
                else
                {
                    greyYBytes = greyYBuffer.remaining();
                    greyUBytes = greyUBuffer.remaining();
                    greyVBytes = greyVBuffer.remaining();
                }


                // The listener supplies destination arrays sized for these counts; the buffer's
                // release is called in the finally block right after raiseImageBuffer returns or
                // throws.
                FrameBuffer frameBuffer = listener.getBuffer(greyYBytes, greyUBytes, greyVBytes);

                try
                {
                    //copy the bytes from the buffer into the Java buffer.
                    final int yRowStride = planes[0].getRowStride() / planes[0].getPixelStride();
                    final int uRowStride = planes[1].getRowStride() / planes[1].getPixelStride();
                    final int vRowStride = planes[2].getRowStride() / planes[2].getPixelStride();

                    greyYBuffer.get(frameBuffer.getYData(), frameBuffer.getYOffset(), greyYBytes);

                    final int uPixelStride = greyU.getPixelStride();

                    if(uPixelStride == 1)
                        greyUBuffer.get(frameBuffer.getUData(), frameBuffer.getUOffset(), greyUBytes);
                    else
                    {
                        // Interleaved chroma: the plane's remaining bytes are read into scratch,
                        // then every uPixelStride-th byte is kept. With stride 2, output byte i
                        // comes from scratch[2*i], so i=3 reads scratch[6].
                        final int required = greyUBytes * uPixelStride;
                        if(uScratch == null || uScratch.length != required)
                        {
                            uScratch = new byte[required];
                        }
                        greyUBuffer.get(uScratch, 0, greyUBuffer.remaining());
                        byte[] dest = frameBuffer.getUData();
                        for(int i = 0; i < greyUBytes; ++i)
                        {
                            dest[frameBuffer.getUOffset() + i] = uScratch[i * uPixelStride];
                        }
                    }

                    final int vPixelStride = greyV.getPixelStride();
                    // V gets the same single bulk copy or stride compaction as U above.
                    if(vPixelStride == 1)
                        greyVBuffer.get(frameBuffer.getVData(), frameBuffer.getVOffset(), greyVBytes);
                    else
                    {
                        final int required = greyVBytes * vPixelStride;
                        if(vScratch == null || vScratch.length != required)
                        {
                            vScratch = new byte[required];
                        }
                        greyVBuffer.get(vScratch, 0, greyVBuffer.remaining());
                        byte[] dest = frameBuffer.getVData();
                        for(int i = 0; i < greyVBytes; ++i)
                        {
                            dest[frameBuffer.getVOffset() + i] = vScratch[i * vPixelStride];
                        }
                    }
                    frameBuffer.setWidth(bufferWidth);
                    frameBuffer.setHeight(bufferHeight);
                    frameBuffer.setYStride(yRowStride);
                    frameBuffer.setUStride(uRowStride);
                    frameBuffer.setVStride(vRowStride);
                    // Uses the rotation from the most recent updateRotation, which the orientation
                    // listener can change between frames.
                    frameBuffer.setRotation(orientation);
                    listener.raiseImageBuffer(frameBuffer);
                }
                catch(Exception e)
                {
                    listener.onErrorMessageLogged("Could not raise camera image.", e);
                }
                finally
                {
                    // Runs on success and on a raise failure, so the image goes back to the reader
                    // and the listener's buffer is freed. The reader holds only three images, and
                    // further acquires fail once all three are held.
                    image.close();
                    frameBuffer.release();
                    processing = false;
                }
            }
            catch(Exception ex)
            {
                // Reached for failures before the inner try, such as getBuffer throwing; the image
                // is closed here because the inner finally never ran.
                if(image != null)
                    image.close();
                processing = false;
                listener.onErrorMessageLogged("Error creating video frame.", ex);
            }
        }
    };

    /**
     * Empty until start3 reads the listener's device id; loadSizes and updateRotation look up
     * characteristics for this id.
     */
    public String cameraId = "";
    public Size textureSizes[] = null;
    public Size yuvSizes[] = null;
    /**
     * Replaced in start3 by the closest supported YUV size; it sizes both the ImageReader and the
     * preview texture buffer.
     */
    public Size previewSize = new Size(0, 0);
    /**
     * When false, configureTransform appends a horizontal flip.
     */
    public boolean mirrored = true;

    public float getFrameIntervalMs() { return frameIntervalMs; }

    /**
     * Returns the first camera whose lens is external, or an empty string if none matches or
     * listing fails; findFrontCameraId scans the same way for a front lens.
     */
    public String findExternalCameraId()
    {
        String id = "";
        try
        {
            for(String cameraId : cameraManager.getCameraIdList())
            {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                if(characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_EXTERNAL)
                {
                    id = cameraId;
                    break;
                }
            }
        }
        catch(CameraAccessException ex)
        {
            listener.onErrorMessageLogged("Error getting camera access in getExternalInput().");
        }
        return id;
    }

    public String findFrontCameraId()
    {
        String id = "";
        try
        {
            for(String cameraId : cameraManager.getCameraIdList())
            {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                if(characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT)
                {
                    id = cameraId;
                    break;
                }
            }
        }
        catch(CameraAccessException ex)
        {
            listener.onErrorMessageLogged("Error getting camera access in getFrontInput().");
        }
        return id;
    }

    public Size[] getYuvSizes() { return yuvSizes; }
    public String getSourceName() { return "Native Android Camera2 Source"; }
    public boolean isMirrored() { return mirrored; }
    public Size getPreviewSize() { return previewSize; }
    public Size[] getTextureSizes() { return textureSizes; }
    public void setMirrored(boolean mirror) { mirrored = mirror; }

    /**
     * Fills yuvSizes with ImageReader-capable sizes and textureSizes with preview sizes for
     * cameraId. A missing configuration map or failed lookup is logged and leaves both arrays
     * unchanged.
     */
    public final void loadSizes()
    {
        try
        {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if(map != null)
            {
                yuvSizes = map.getOutputSizes(ImageFormat.YUV_420_888);
                textureSizes = map.getOutputSizes(SurfaceTexture.class);
            }
            else
            {throw new IllegalStateException("Failed to get configuration map: " + cameraId);}
        }
        catch(Exception ex)
        {
            listener.onErrorMessageLogged("Error setting up camera2.", ex);
        }
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture)
    {this.surfaceTexture = surfaceTexture;}

    /**
     * Rejects a missing preview, a missing listener or a missing CAMERA permission before any
     * system service is touched. The orientation listener only recomputes rotation; start3 enables
     * it and stop disables it.
     */
    public Camera2Source(CameraPreview sourceView, CaptureListener2 captureEvent)
    {
        if(sourceView == null)
            throw new RuntimeException("Preview cannot be null.");

        if(captureEvent == null)
            throw new RuntimeException("CaptureEvent cannot be null.");

        listener = captureEvent;

        Context context = sourceView.getContext();
        int permissionCheck = context.checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED)
            throw new RuntimeException("Video capture permission has not been granted. Please add android.permission.CAMERA to your application manifest.");

        preview = sourceView;
        cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
        WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        orientationListener = new OrientationEventListener(context.getApplicationContext(), SensorManager.SENSOR_DELAY_NORMAL)
        {
            @Override
            public void onOrientationChanged(int rotation)
            {updateRotation(display);}
        };
    }

    /**
     * Returns false only when the display rotation is unchanged. lastRotation is updated before
     * the lookup, so a failed lookup is not retried until the rotation changes. Front lenses add
     * the display angle to the sensor angle and other lenses subtract it: a back sensor at 90 with
     * ROTATION_90 gives (90-90+360)%360 = 0, and a front sensor at 270 with ROTATION_90 gives
     * (270+90)%360 = 0.
     */
    public boolean updateRotation(Display display)
    {
        int rotation = display.getRotation();
        if(rotation == lastRotation)
            return false;

        lastRotation = rotation;

        try
        {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int degrees = 0;
            switch(rotation)
            {
                case Surface.ROTATION_0: degrees = 0; break;
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
            }

            boolean facingFront;
            facingFront = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
            int result;

            if(facingFront)
                result = (sensorOrientation + degrees) % 360;
            else
                result = (sensorOrientation - degrees + 360) % 360;

            orientation = result;

            preview.setDisplayRotation(result);

            return true;
        }
        catch(CameraAccessException cex)
        {
            listener.onErrorMessageLogged("Camera access exception in Rotation.", cex);
        }
        catch(IllegalArgumentException iaex)
        {
            listener.onErrorMessageLogged("Illegal argument exception in Rotation.", iaex);
        }

        return true;
    }

    /**
     * Order matters: the sizes and the rotation both need cameraId, the handler must exist before
     * openCamera receives it, and running must be true before onOpened checks it.
     */
    public void start3() throws Exception
    {
        frameIntervalMs = 1000f / (float)listener.getTargetFrameRate();

        if(orientationListener.canDetectOrientation())
            orientationListener.enable();
        else
            listener.onErrorMessageLogged("Orientation event listener cannot detect orientation changes!");

        cameraId = listener.getInputDeviceId();
        loadSizes();

        // Chooses the size with the smallest summed width and height difference. For a 1280x720
        // target, 1280x960 differs by 240 and 1920x1080 by 1000, so 1280x960 wins; ties keep the
        // earlier entry because the comparison is strict.
        int minSize = -1;
        for(Size s : yuvSizes)
        {
            int difference = Math.abs(s.getWidth() - listener.getTargetWidth());
            difference += Math.abs(s.getHeight() - listener.getTargetHeight());
            if(minSize == -1 || difference < minSize)
            {
                minSize = difference;
                previewSize = s;
            }
        }

        if(previewSize == null)
            throw new Exception("No supported preview size.");

        //force rotation to be dirty
        lastRotation = -1;
        updateRotation(display);
        startBackgroundThread();
        running = true;
        cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
    }

    /**
     * openCamera reports on backgroundHandler, so these callbacks run on the camera thread.
     */
    public final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback()
    {
        @Override
        public void onOpened(CameraDevice cameraDevice)
        {
            // stop may have run while the open was pending; the late device is closed here rather
            // than kept.
            if(!running)
            {
                cameraDevice.close();
                stopBackgroundThread();
                return;
            }
            // createCaptureSession builds a session only once this field is set.
            Camera2Source.this.cameraDevice = cameraDevice;
            preview.startPreview();
            preview.setSource(self);
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice)
        {
            try
            {
                stop();
            }
            catch(Exception ex)
            {
                listener.onErrorMessageLogged("Error during Camera 2 shutdown:", ex);
            }
            listener.onErrorMessageLogged("Camera 2 device disconnected.");
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error)
        {
            try
            {
                stop();
            }
            catch(Exception ex)
            {
                listener.onErrorMessageLogged("Error during Camera 2 shutdown:", ex);
            }
            finally
            {
                listener.onErrorMessageLogged("Camera 2 device reported error :" + error);
            }
        }
    };

    /**
     * Device callbacks, image delivery and the repeating request all run on this thread's looper.
     */
    public final void startBackgroundThread()
    {
        backgroundThread = new HandlerThread("camera_background_thread");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * The reader holds up to three images, and its listener runs on the background handler so
     * copying stays off the caller's thread. A session is built only when both the device and the
     * preview texture are set, and it targets the texture surface and the reader surface together.
     */
    public void createCaptureSession()
    {
        try
        {
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);

            if(cameraDevice != null && surfaceTexture != null)
            {
                surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                Surface previewSurface = new Surface(surfaceTexture);

                cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CameraCaptureSession.StateCallback()
                {
                    @Override
                    public void onConfigured(CameraCaptureSession session)
                    {
                        // The device can be released between the session request and this
                        // callback; the session is then left unused.
                        if(cameraDevice == null)
                            return;

                        listener.onCameraCaptureSession(session);
                        captureSession = session;

                        try
                        {
                            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            builder.addTarget(imageReader.getSurface());
                            builder.addTarget(previewSurface);
                            builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);

                            // The listener can adjust the builder before it becomes the repeating
                            // request.
                            listener.onCameraRequestBuilder(builder);
                            session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                        }
                        catch(CameraAccessException cameraException)
                        {listener.onErrorMessageLogged("Error configuring capture session.", cameraException);}
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession session)
                    {listener.onErrorMessageLogged("Error configuring the Capture Session.");}
                }, backgroundHandler);
            }
        }
        catch(CameraAccessException e)
        {listener.onErrorMessageLogged("Camera Access Exception in Create Capture Session", e);}
    }

    /**
     * Clearing running first makes new frames and a late onOpened back out. The 10 ms polling loop
     * lets an in-flight frame finish. Device, session, reader and thread are torn down only if a
     * device was opened.
     */
    public void stop() throws Exception
    {
        running = false;

        if(closing)
            return;

        closing = true;
        while(processing)
            Thread.sleep(10);

        preview.setSource(null);
        if(orientationListener != null)
            orientationListener.disable();

        if(cameraDevice != null)
        {
            releaseResources();
            stopBackgroundThread();
        }

        setSurfaceTexture(null);
        closing = false;
    }

    /**
     * quitSafely lets messages already queued run before the looper stops.
     */
    public final void stopBackgroundThread()
    {
        if(backgroundThread != null)
        {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * Closes the session, then the reader, then the device; a reader close failure is logged at
     * debug level and the device is still closed.
     */
    public final void releaseResources()
    {
        if(captureSession != null)
        {
            captureSession.close();
            captureSession = null;
        }

        try
        {
            if(imageReader != null)
            {
                imageReader.close();
                imageReader = null;
            }
        }
        catch(Exception ex)
        {listener.onDebugMessageLogged("Video Image NativeImageBuffer failed to close gracefully. Not an issue.", ex);}

        if(cameraDevice != null)
        {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    public void configureTransform(final int width, final int height)
    {
        if(preview == null || previewSize == null)
            return;

        Matrix matrix;
        final int rotation = display.getRotation();

        matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        // Width and height are swapped relative to previewSize to build the buffer rect.
        RectF bufferRect = new RectF(0, 0, (int)previewSize.getHeight(), (int)previewSize.getWidth());

        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if(Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation)
        {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // The larger fit ratio is used so the buffer covers the view: a 1920x1080 view with a
            // 1280x720 preview gives max(1080/720, 1920/1280) = 1.5.
            float scale = Math.max((float)height / previewSize.getHeight(), (float)width / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 (value 1) gives 90*(1-2) = -90 degrees, and ROTATION_270 (value 3) gives
            // +90.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        else if(Surface.ROTATION_180 == rotation)
            matrix.postRotate(180, centerX, centerY);

        if(!mirrored)
            matrix.postScale(-1, 1, centerX, centerY); // Flip horizontally

        final Matrix finalMatrix = matrix;
        // View.post applies the transform on the TextureView's UI thread.
        preview.getTextureView().post(() -> applyTransform(finalMatrix));
    }

    private void applyTransform(Matrix matrix)
    {
        TextureView textureView = preview.getTextureView();
        textureView.setTransform(matrix);
    }

    //region Helper Methods
    public String findBackCameraId()
    {
        // Returns the first back-facing camera, or an empty string if none matches or listing
        // fails.
        String id = "";
        try
        {
            for(final String cameraId : cameraManager.getCameraIdList())
            {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                if(characteristics.get(CameraCharacteristics.LENS_FACING).equals(CameraMetadata.LENS_FACING_BACK))
                {
                    id = cameraId;
                    break;
                }
            }
        }
        catch(CameraAccessException ex)
        {
            listener.onErrorMessageLogged("Error getting camera access in getBackInput().");
        }
        return id;
    }

    public CameraDevice getCameraDevice() { return cameraDevice; }
    public String getCameraId() { return cameraId; }
    public String[] getCameraIds()
    {
        // Stays empty if the manager is missing or listing fails.
        String[] result = new String[]{ };
        if(cameraManager != null)
        {
            try
            {result = cameraManager.getCameraIdList();}
            catch(CameraAccessException ex)
            {
                listener.onErrorMessageLogged("Error getting camera access in getInputs().");
            }

        }
        return result;
    }

    public String getCameraLabel(String cameraId)
    {
        try
        {
            // Returns an empty string when the characteristics cannot be read.
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            int facing = characteristics.get(CameraCharacteristics.LENS_FACING);

            if(facing == CameraCharacteristics.LENS_FACING_FRONT)
                return "Front-Facing Camera";
            else if(facing == CameraCharacteristics.LENS_FACING_BACK)
                return "Back-Facing Camera";
            else if(facing == CameraCharacteristics.LENS_FACING_EXTERNAL)
                return "External Camera";
            else return "Camera";
        }
        catch(CameraAccessException ex)
        {
            listener.onErrorMessageLogged("Could not access camera", ex);
        }
        return "";
    }

    //endregion

    public interface NativeImageBuffer
    {
        /**
         * Backing storage behind a FrameBuffer; freeBuffer is what FrameBuffer.release calls, once
         * for each frame after it is raised.
         */
        Object getYDataBuffer();
        Object getUDataBuffer();
        Object getVDataBuffer();
        void freeBuffer();
    }

    /**
     * Destination for one frame's three planes, each held as an array plus the index where its
     * bytes start. onImageAvailable fills the arrays, then sets the size, the per-plane row
     * strides in samples and the rotation in degrees before raising it.
     */
    public static class FrameBuffer
    {
        public byte[] yData;
        public int yOffset;

        public byte[] uData;
        public int uOffset;

        public byte[] vData;
        public int vOffset;

        public NativeImageBuffer nativeBuffer;
        public int height;
        public int width;
        public int uRowStride;
        public int vRowStride;
        public int yRowStride;
        public int rotation;

        public FrameBuffer(byte[] yData, int yOffset, byte[] uData, int uOffset, byte[] vData, int vOffset, NativeImageBuffer nativeBuffer)
        {
            this.yData = yData;
            this.yOffset = yOffset;
            this.uData = uData;
            this.uOffset = uOffset;
            this.vData = vData;
            this.vOffset = vOffset;
            this.nativeBuffer = nativeBuffer;
        }

        /**
         * Delegates to the native buffer; onImageAvailable calls it in its finally block once per
         * frame.
         */
        public void release()
        {nativeBuffer.freeBuffer();}

        public int getRotation()
        {return rotation;}

        public int getHeight()
        {return height;}

        public int getWidth()
        {return width;}

        public byte[] getUData()
        {return uData;}

        public int getUOffset()
        {return uOffset;}

        public Object getUBuffer()
        {return nativeBuffer.getUDataBuffer();}

        public int getUStride()
        {return uRowStride;}

        public byte[] getVData()
        {return vData;}

        public int getVOffset()
        {return vOffset;}

        public Object getVBuffer()
        {return nativeBuffer.getVDataBuffer();}

        public int getVStride()
        {return vRowStride;}

        public byte[] getYData()
        {return yData;}

        public int getYOffset()
        {return yOffset;}

        public Object getYBuffer()
        {return nativeBuffer.getYDataBuffer();}

        public int getYStride()
        {return yRowStride;}

        public void setRotation(int value)
        { rotation = value; }

        public void setHeight(int value)
        { height = value; }

        public void setWidth(int value)
        { width = value; }

        public void setUStride(int value)
        { uRowStride = value; }

        public void setVStride(int value)
        { vRowStride = value; }

        public void setYStride(int value)
        { yRowStride = value; }
    }
}
