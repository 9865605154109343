/*
 * A fitting manager backed by LiveSwitch data channels. Adding a client listener builds a
 * FittingClient on one channel, and adding a server listener builds a FittingServer on another.
 * Start, stop, send and disconnect calls are posted to a private HandlerThread and forwarded from
 * there in posting order. The add methods run at once on the caller's thread, and each call
 * replaces the previous client or server. The posted tasks use fittingClient and fittingServer
 * directly, so the matching add method must be called before any of them.
 */
package com.galvemex.zaltaro.manager.liveswitch.fitting;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.zaltaro.common.utils.LoggingFacility;
import com.galvemex.zaltaro.manager.fitting.FittingClientListener;
import com.galvemex.zaltaro.manager.fitting.FittingServerListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FittingManagerDS implements com.galvemex.zaltaro.manager.fitting.FittingManager {

    private static final String TAG = FittingManagerDS.class.getSimpleName();

    private final FittingApp fittingApp;
    private final LoggingFacility log;
    private final Handler handler;
    private FittingClient fittingClient;
    private FittingServer fittingServer;

    public FittingManagerDS(FittingApp fittingApp, LoggingFacility log) {
        this.log = log;
        this.fittingApp = fittingApp;

        // Enable Data Streaming in FittingApp
        this.fittingApp.setDataStreamEnabled(true);

        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        // One serial thread orders every forwarded call. For example, a sendData posted before
        // stopClient is written before the transport closes.
        this.handler = new Handler(thread.getLooper());
    }

    /**
     * Wraps the given bytes in a list holding a single byte buffer
     *
     * @return List of byte buffers
     */
    private static List<ByteBuffer> getByteBufferList(byte[] data) {
        // ByteBuffer.wrap shares the array rather than copying it. A 20-byte array gives a list
        // with one buffer at position 0 and limit 20.
        List<ByteBuffer> byteBufferList = new ArrayList<>();
        byteBufferList.add(ByteBuffer.wrap(data));

        return byteBufferList;
    }

    /**
     * Adds a client listener
     */
    @Override
    public void addClientListener(FittingClientListener listener) {
        log.d(TAG, "addClientListener()");

        // Client and server transports use different channel names and opposite values of the
        // boolean flag.
        final LiveSwitchTransport transport = new LiveSwitchTransport(
            "ToFittingAppDataChannel", fittingApp, false, log);

        // Each call builds a new transport and client and overwrites the field. Only the latest
        // listener receives client state changes.
        fittingClient = new FittingClient(listener, transport, log);
    }

    /**
     * Adds a server listener
     */
    @Override
    public void addServerListener(FittingServerListener listener) {
        log.d(TAG, "addServerListener()");

        final LiveSwitchTransport transport = new LiveSwitchTransport(
            "ToMobileAppDataChannel", fittingApp, true, log);

        fittingServer = new FittingServer(listener, transport, log);
    }

    @Override
    public void didDisconnectDeviceHandle(int deviceHandle) {
        handler.post(() -> {
            log.i(TAG, "didDisconnectDeviceHandle() deviceHandle: " + deviceHandle);

            // Runs after any earlier posted sends. A failure is logged inside FittingClient and
            // not reported here.
            fittingClient.NotifyDeviceDisconnected(deviceHandle);
        });
    }

    /**
     * Starts the fitting client
     */
    @Override
    public void startClient(Map<String, Object> closeMessage, String authenticationToken,
                            Object presencePayload, String roomId)
    {
        handler.post(() -> {
            // The token, payload and map pass through log.getPlaceholder instead of being
            // concatenated directly. roomId is logged as is.
            log.i(TAG, "startClient() roomId: " + roomId + ", authenticationToken: " +
                log.getPlaceholder(authenticationToken) + ", presencePayload: " +
                log.getPlaceholder(presencePayload) + ", parameters: " +
                log.getPlaceholder(closeMessage));

            // This also opens the transport on the handler thread, after any task queued earlier.
            fittingClient.start(closeMessage, authenticationToken, roomId);
        });
    }

    @Override
    public void stopClient() {
        handler.post(() -> {
            log.i(TAG, "stopClient()");

            fittingClient.stop();
        });
    }

    /**
     * Starts the fitting server
     */
    @Override
    public void startServer(Map<String, Object> closeMessage, String authenticationToken,
                            Object presencePayload, String roomId)
    {
        handler.post(() -> {
            log.i(TAG, "startServer() roomId: " + roomId + ", authenticationToken: " +
                log.getPlaceholder(authenticationToken) + ", presencePayload: " +
                log.getPlaceholder(presencePayload) + ", parameters: " +
                log.getPlaceholder(closeMessage));

            // FittingServer.start spawns its own loop thread and returns, so the handler thread is
            // not held here.
            fittingServer.start(closeMessage, authenticationToken, roomId);
        });
    }

    /**
     * Stops the fitting server
     */
    @Override
    public void stopServer() {
        handler.post(() -> {
            log.i(TAG, "stopServer()");

            // FittingServer.stop blocks this handler thread until the server loop signals its end.
            // Tasks posted meanwhile wait behind it.
            fittingServer.stop();
        });
    }

    @Override
    public void sendData(int deviceHandle, final byte[] deviceData) {
        handler.post(() -> {
            log.d(TAG, "sendData() deviceHandle: " + deviceHandle +
                    ", length: " + deviceData.length);

            // A new list is built for each send and wraps the caller's array without copying. The
            // caller must not change the array before this task runs.
            fittingClient.SendDataToFittingApp(deviceHandle, getByteBufferList(deviceData));
        });
    }

}
