/*
 * Contract between Camera2Source and its consumer: it supplies the device id, target size and
 * frame rate read at start, receives log messages, may adjust the session and request, and
 * provides and receives each frame's FrameBuffer.
 */
package app.media;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public interface CaptureListener2
{
    String getInputDeviceId() throws Exception;
    int getTargetWidth();
    int getTargetHeight();
    double getTargetFrameRate();

    void onErrorMessageLogged(String message);
    void onDebugMessageLogged(String message, Exception ex);
    void onErrorMessageLogged(String message, Exception ex);

    void onCameraRequestBuilder(CaptureRequest.Builder builder);
    void onCameraCaptureSession(CameraCaptureSession session);

    Camera2Source.FrameBuffer getBuffer(int ySize, int uSize, int vSize);
    void raiseImageBuffer(Camera2Source.FrameBuffer frameBuffer);
}
