/*
 * Watches system Bluetooth adapter state broadcasts and reports to one callback only when the
 * adapter's coarse state (enabled, disabled or undefined) changes. The constructor seeds the
 * previous raw state. Registering stores the callback and registers this receiver with the
 * context. Each broadcast then sets the new raw state, compares the old and new translated states,
 * and remembers the raw state for the next broadcast. Unregistering clears the callback and
 * removes the receiver.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.BluetoothAdapterCallback;
import com.galvemex.mobilecore.BluetoothAdapterState;
import com.galvemex.mobilecore.LogService;

public class BluetoothAdapterReceiver extends BroadcastReceiver {
    static final String TAG = "BluetoothAdapterReceiver";

    private final LogService logService;
    private final Context context;
    /**
     * Raw adapter state from the constructor or from the last broadcast handled; it is compared
     * with adapterState only after both are translated.
     */
    private int oldAdapterState;
    /**
     * Raw state of the current broadcast; it keeps its previous value (0 before any broadcast)
     * when the extra is none of the four known states.
     */
    private int adapterState;
    private BluetoothAdapterCallback bluetoothAdapterCallback;

    public BluetoothAdapterReceiver(final LogService logService, final Context context, final int adapterState) {
        this.logService = logService;
        this.context = context;
        oldAdapterState = adapterState;
    }

    /**
     * Transitions count as the side being left, so the callback fires only when a transition
     * finishes: ON to TURNING_OFF is ENABLED to ENABLED (silent), then TURNING_OFF to OFF is
     * ENABLED to DISABLED (reported).
     */
    private BluetoothAdapterState translateAndroidAdapterState(final int adapterState) {
        switch (adapterState) {
            case BluetoothAdapter.STATE_ON:
            case BluetoothAdapter.STATE_TURNING_OFF:
                return BluetoothAdapterState.ENABLED;
            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_ON:
                return BluetoothAdapterState.DISABLED;
            default:
                return BluetoothAdapterState.UNDEFINED;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra reads as BluetoothAdapter.ERROR, which matches no branch.
            if (BluetoothAdapter.STATE_OFF == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                adapterState = BluetoothAdapter.STATE_OFF;
            } else if (BluetoothAdapter.STATE_ON == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                adapterState = BluetoothAdapter.STATE_ON;
            } else if (BluetoothAdapter.STATE_TURNING_OFF == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                adapterState = BluetoothAdapter.STATE_TURNING_OFF;
            } else if (BluetoothAdapter.STATE_TURNING_ON == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                adapterState = BluetoothAdapter.STATE_TURNING_ON;
            }

            if (bluetoothAdapterCallback != null) {
                BluetoothAdapterState oldAdapterState = translateAndroidAdapterState(this.oldAdapterState);
                BluetoothAdapterState newAdapterState = translateAndroidAdapterState(adapterState);

                if (oldAdapterState != newAdapterState) {
                    bluetoothAdapterCallback.onBluetoothAdapterStateChanged(oldAdapterState, newAdapterState);
                }
            } else {
                logService.error(TAG, "Bluetooth Adapter Callback is 'null'. Could not update Adapter State.");
            }

            // Updated even when no callback is set, so a later registration compares against the
            // latest state seen.
            oldAdapterState = adapterState;
        }
    }

    public void registerBluetoothAdapterStateChangeIntentFilter(final BluetoothAdapterCallback bluetoothAdapterCallback) {
        // Only one callback is allowed; a second call throws before the receiver could be
        // registered twice.
        if (this.bluetoothAdapterCallback != null) {
            throw new RuntimeException("Already registered");
        }
        this.bluetoothAdapterCallback = bluetoothAdapterCallback;

        final IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this, intentFilter);
    }

    public void unregisterBluetoothAdapterStateChangeIntentFilter() {
        // The guard keeps unregisterReceiver from being called for a receiver that was never
        // registered, which Android rejects with IllegalArgumentException.
        if (bluetoothAdapterCallback != null) {
            this.bluetoothAdapterCallback = null;
            context.unregisterReceiver(this);
        }
    }
}
