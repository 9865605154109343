/*
 * Merges concurrent read requests into one manager call and hands the single response to every
 * waiting callback. A caller's callback is queued on the main thread, where the first one for a
 * request type creates the pending list and triggers sendRequest, while later ones join that list.
 * The manager replies through readRendezvousIdCompleted, which also posts to the main thread, so
 * the requests map is only read or changed there.
 */
package com.galvemex.zaltaro.model.monitoring;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.RendezvousIdRead;
import com.galvemex.zaltaro.common.utils.Model.Log;
import com.galvemex.zaltaro.manager.monitoring.MonitoringListener;
import com.galvemex.zaltaro.manager.monitoring.MonitoringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The monitoring wrapper that handles requests.
 */
public class Monitoring implements MonitoringListener {

    private static final String TAG = Monitoring.class.getSimpleName();

    private static final String LOG_MESSAGE_REQUEST_TYPE = "handleResponse: No request pending for RequestType: ";

    /**
     * The monitoring manager object.
     */
    private final MonitoringManager monitoringManager;

    /**
     * The handler to run code on the main thread.
     */
    private final Handler handler;

    /**
     * The request types and their requested objects.
     */
    private final Map<RequestType, ArrayList<MonitoringCallback>> requests;

    /**
     * Constructor for Monitoring.
     *
     * @param manager The monitoring manager.
     */
    public Monitoring(MonitoringManager manager) {

        this.monitoringManager = manager;
        // Registering as listener is what routes the manager's results back into
        // readRendezvousIdCompleted.
        this.monitoringManager.addListener(this);

        this.handler = new Handler(Looper.getMainLooper());

        this.requests = new HashMap<>();
    }

    /**
     * Read the RendezvousId.
     */
    public void readRendezvousId(ReadRendezvousIdCallback callback) {
        Log.i(TAG, "readRendezvousId()");

        addRequest(RequestType.READ_RENDEZVOUS_ID, callback);
    }

    /*
     * Private methods.
     */

    private void addRequest(RequestType requestType, MonitoringCallback callback) {

        // Posting keeps this map update on the same thread as response handling, so a response
        // cannot interleave with a half-made list.
        handler.post(() -> {
            if (requests.containsKey(requestType)) {
                ArrayList<MonitoringCallback> list = requests.get(requestType);

                if (list != null) {
                    // A callback already waiting is not added twice, so it gets exactly one result
                    // per response.
                    if (!list.contains(callback)) {
                        list.add(callback);
                    }
                }

            } else {

                ArrayList<MonitoringCallback> list = new ArrayList<>();
                list.add(callback);
                requests.put(requestType, list);
                // Only the call that creates the list sends a request: three calls before a reply
                // give one manager read and three notified callbacks.
                sendRequest(requestType);
            }
        });
    }

    private void handleRendezvousIdResponse(Map<String, RendezvousIdRead> objectsRead) {
        Log.i(TAG, "handleRendezvousIdResponse() objectsRead: " + objectsRead);

        RequestType requestType = RequestType.READ_RENDEZVOUS_ID;

        List<MonitoringCallback> list = requests.get(requestType);
        if (list != null) {

            for (MonitoringCallback monitoringCallback : list) {
                // The cast holds because only readRendezvousId adds callbacks under this request
                // type.
                ReadRendezvousIdCallback readRendezvousIdCallback = (ReadRendezvousIdCallback) monitoringCallback;
                readRendezvousIdCallback.readRendezvousIdCompleted(objectsRead);
            }
            // Dropping the entry after notifying makes the next readRendezvousId start a fresh
            // read instead of joining a finished one.
            requests.remove(requestType);
        } else {
            Log.e(TAG, LOG_MESSAGE_REQUEST_TYPE + requestType);
        }
    }

    private void sendRequest(RequestType requestType) {
        switch (requestType) {
            case READ_RENDEZVOUS_ID: {
                monitoringManager.readRendezvousId();
                break;
            }
            default:
                Log.e(TAG, "invalid Request type:" + requestType);
        }
    }

    /*
     * MonitoringListener
     */

    @Override
    public void readRendezvousIdCompleted(Map<String, RendezvousIdRead> objectsRead) {
        // Hands the result from whatever thread the manager calls on to the main thread before
        // touching the requests map.
        handler.post(() -> handleRendezvousIdResponse(objectsRead));
    }

    /*
     * Request types.
     */

    public enum RequestType {
        READ_RENDEZVOUS_ID,
    }
}
