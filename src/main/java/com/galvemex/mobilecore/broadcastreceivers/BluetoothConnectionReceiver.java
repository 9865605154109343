/*
 * Forwards ACL-disconnected broadcasts to one observer, running each callback on a private
 * single-thread executor. registerObserver stores the observer and registers the receiver for that
 * action, and unregisterObserver undoes both. The callback field is read inside each queued task,
 * not when the broadcast arrives. So a disconnection still queued when unregistering clears the
 * field is dropped.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.LogService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BluetoothConnectionReceiver extends BroadcastReceiver {

    static final String TAG = "BtConnReceiver";

    private final LogService logService;
    private final Context context;
    private BluetoothConnectionReceiverCallback callback;
    private final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();

    public BluetoothConnectionReceiver(final LogService log, final Context context) {
        this.logService = log;
        this.context = context;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The device is taken from the extras before the action is checked.
        var bluetoothDevice = (BluetoothDevice) intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
        var action = intent.getAction();
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            // One worker thread keeps callbacks off the broadcast thread and delivers them one at
            // a time, in the order received.
            singleThreadExecutor.execute(() -> {
                // Read once so the null check and the call use the same reference.
                var currentCallback = this.callback;
                if (currentCallback != null) {
                    currentCallback.onAclDisconnected(bluetoothDevice);
                }
            });
        }
    }

    public void registerObserver(final BluetoothConnectionReceiverCallback observer) {
        // Registering the same observer again is logged and ignored; a different observer while
        // one is set is logged and throws.
        if (this.callback == observer) {
            logService.error(TAG, "Observer already registered");
            return;
        }

        if (this.callback != null) {
            logService.error(TAG, "Only one observer currently supported");
            throw new RuntimeException("Only one observer currently supported");
        }

        this.callback = observer;

        logService.info(TAG, "");

        var intentFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(this, intentFilter);
    }

    /**
     * Removes whichever observer is set; the argument is not compared with it.
     */
    public void unregisterObserver(final BluetoothConnectionReceiverCallback observer) {
        if (this.callback != null) {

            logService.info(TAG, "");

            // An unregister failure is logged, and the callback is still cleared after it.
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
                logService.error(TAG, e.getMessage());
            }

            this.callback = null;

        }
    }
}
