/*
 * Implements the fitting manager interface with no transport at all. It keeps lists of client and
 * server listeners and, when start or stop is called, reports fixed status transitions to them.
 * Every list change and every notification runs as a task on one private HandlerThread. So the
 * lists are only touched from that thread, and events arrive in posting order. Server start and
 * stop report the transport state first and then post a second task for the loop state.
 */
package com.galvemex.zaltaro.manager.liveswitch.fitting;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.zaltaro.common.dto.FittingStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.utils.LoggingFacility;
import com.galvemex.zaltaro.manager.fitting.FittingClientListener;
import com.galvemex.zaltaro.manager.fitting.FittingServerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FittingManager implements com.galvemex.zaltaro.manager.fitting.FittingManager {
    /**
     * The simple class name serves both as the log tag and as the name of the handler thread.
     */
    private static final String TAG = FittingManager.class.getSimpleName();

    private final LoggingFacility log;
    private final Handler handler;
    private final List<FittingClientListener> clientListeners;
    private final List<FittingServerListener> serverListeners;

    public FittingManager(LoggingFacility log) {
        this.log = log;

        // The thread must be started before getLooper(), which waits for the looper to exist. All
        // later posts run serially on this one thread.
        HandlerThread thread = new HandlerThread(TAG);
            thread.start();
        this.handler = new Handler(thread.getLooper());

        // These are plain unsynchronized lists. They are only read or changed inside tasks posted
        // to the handler.
        clientListeners = new ArrayList<>();
        serverListeners = new ArrayList<>();
    }

    private void notifyFittingClientStatus(final  FittingStatus status) {
        log.i(TAG, "notifyFittingClientStatus() entity: " + status.getFittingEntity() +
            "state: " + status.getFittingEntityState() + ", error: " + status.getError());

        // Listeners are notified in registration order. One whose add task is still queued misses
        // this event.
        for (final FittingClientListener listener : clientListeners) {
            listener.didChangeState(status);
        }
    }

    private void notifyFittingServerStatus(final  FittingStatus status) {
        log.i(TAG, "notifyFittingServerStatus() entity: " + status.getFittingEntity() +
            "state: " + status.getFittingEntityState() + ", error: " + status.getError());

        for (final FittingServerListener listener : serverListeners) {
            listener.didChangeState(status);
        }
    }

    /**
     * Adds a client listener
     */
    @Override
    public void addClientListener(FittingClientListener listener) {
        // Registration is queued, so the listener is not yet in the list when this returns.
        // Because the queue is first-in first-out, a startClient called afterwards from the same
        // thread still reaches it.
        handler.post(() -> {
            log.i(TAG, "addClientListener()");

            clientListeners.add(listener);
        });
    }

    /**
     * Adds a server listener
     */
    @Override
    public void addServerListener(FittingServerListener listener) {
        handler.post(() -> {
            log.i(TAG, "addServerListener()");

            serverListeners.add(listener);
        });
    }

    @Override
    public void didDisconnectDeviceHandle(int deviceHandle) { }

    /**
     * Starts the fitting client
     */
    @Override
    public void startClient(Map<String, Object> closeMessage, String authenticationToken,
                            Object presencePayload, String roomId)
    {
        handler.post(() -> {
            log.i(TAG, "startClient() roomId: " + roomId);

            // No transport is opened. Listeners receive a CLIENT_TRANSPORT STARTED status with a
            // null error.
            notifyFittingClientStatus(new FittingStatus(
                FittingStatus.FittingEntity.CLIENT_TRANSPORT, GeneralStatus.GeneralState.STARTED,
                null));
        });
    }

    /**
     * Stops the fitting client
     */
    @Override
    public void stopClient() {
        handler.post(() -> {
            log.i(TAG, "stopClient()");

            notifyFittingClientStatus(new FittingStatus(
                FittingStatus.FittingEntity.CLIENT_TRANSPORT, GeneralStatus.GeneralState.STOPPED,
                null));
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
            log.i(TAG, "startServer() roomId: " + roomId);

            notifyFittingServerStatus(new FittingStatus(
                FittingStatus.FittingEntity.SERVER_TRANSPORT, GeneralStatus.GeneralState.STARTED,
                null));

            // Re-posting puts SERVER_LOOP after tasks already queued. Suppose startServer and
            // stopServer are called back to back. The order is then transport STARTED, transport
            // STOPPED, loop STARTED, loop STOPPED.
            handler.post(() -> {
                notifyFittingServerStatus(new FittingStatus(
                    FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STARTED,
                    null));
            });
        });
    }

    /**
     * Stops the fitting server
     */
    @Override
    public void stopServer() {
        handler.post(() -> {
            log.i(TAG, "stopServer()");

            notifyFittingServerStatus(new FittingStatus(
                FittingStatus.FittingEntity.SERVER_TRANSPORT, GeneralStatus.GeneralState.STOPPED,
                null));

            // Same re-posting pattern as startServer, so loop STOPPED comes after any task queued
            // before this stop ran.
            handler.post(() -> {
                notifyFittingServerStatus(new FittingStatus(
                    FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STOPPED,
                    null));
            });
        });
    }

    @Override
    public void sendData(int deviceHandle, byte[] data) {
    }
}
