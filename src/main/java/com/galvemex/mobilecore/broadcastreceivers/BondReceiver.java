/*
 * Follows bond-state broadcasts for one device address, fixed at construction, and tells one
 * observer how a bonding attempt ended. Registering the observer registers this receiver for
 * bond-state changes. Each broadcast for the matching address is compared with the previous state,
 * which starts at BOND_NONE. Only BONDING to BONDED and BONDING to NONE notify. Unregistering
 * removes the receiver and the observer.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.BleDeviceBondingObserverCallback;
import com.galvemex.mobilecore.BleDeviceBondingStatus;
import com.galvemex.mobilecore.DeviceIdentity;
import com.galvemex.mobilecore.DeviceIdentityImpl;
import com.galvemex.mobilecore.LogService;

public final class BondReceiver extends BroadcastReceiver {

    static final String TAG = "BondReceiver";

    /*
     * Tracks the bond state of one device. The observer is notified
     * when bonding with that device succeeds or fails.
     */
    private final LogService logService;
    private final Context context;
    private BleDeviceBondingObserverCallback callback;
    private String address;
    private IntentFilter filter;
    /**
     * Last bond state seen for the address; because it starts at BOND_NONE, a first broadcast of
     * BONDED with no BONDING before it notifies nothing.
     */
    private int oldBondState;

    public BondReceiver(final LogService logService, final Context context,
                        final BluetoothDevice device) {
        this.logService = logService;
        this.context = context;
        this.filter = null;
        this.callback = null;
        this.address = device.getAddress();
        this.oldBondState = BluetoothDevice.BOND_NONE;
    }

    /**
     * Used only for logging; any other value, including the ERROR default of the extra, prints
     * BOND_INVALID_STATE.
     */
    private String bondStateToString(int bondState) {
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                return "BOND_NONE";
            case BluetoothDevice.BOND_BONDING:
                return "BOND_BONDING";
            case BluetoothDevice.BOND_BONDED:
                return "BOND_BONDED";
            default:
                return "BOND_INVALID_STATE";
        }
    }

    private void createBondIntentFilter() {
        filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(this, filter);
    }

    /**
     * The filter is cleared only if unregistering succeeds; a failure is logged, not thrown.
     */
    private void deleteBondIntentFilter() {
        try {
            context.unregisterReceiver(this);
            filter = null;
        } catch (Exception e) {
            logService.error(TAG, e.getMessage());
        }
    }

    /**
     * Each notification carries a new identity built from the stored address.
     */
    private void notifyObservers(final BleDeviceBondingStatus bondingStatus) {
        logService.debug(BondReceiver.TAG, "Notify bonding state change to state: " + bondingStatus.name());

        if (callback != null) {
            callback.onBonded(bondingStatus, getDeviceIdentity());
        }
    }

    /**
     * Example: NONE, BONDING, BONDED gives one SUCCESS; NONE, BONDING, NONE gives
     * REMOTE_NOT_PAIRABLE; BONDED to NONE later gives nothing, since the old state is not BONDING.
     */
    private void onBondStateChange(int bondState) {
        logService.debug(BondReceiver.TAG, "bondState: " + bondStateToString(bondState));

        if ((oldBondState == BluetoothDevice.BOND_BONDING) && (bondState == BluetoothDevice.BOND_BONDED)) {
            notifyObservers(BleDeviceBondingStatus.SUCCESS);
        } else if((oldBondState == BluetoothDevice.BOND_BONDING) && (bondState == BluetoothDevice.BOND_NONE)) {
            notifyObservers(BleDeviceBondingStatus.REMOTE_NOT_PAIRABLE);
        }

        // Updated for every broadcast about this device, whether or not it notified.
        oldBondState = bondState;
    }

    public DeviceIdentity getDeviceIdentity () {
        return new DeviceIdentityImpl(address);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            BluetoothDevice intentDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String intentDeviceAddress = intentDevice.getAddress();
            // Broadcasts arrive for every device; only those whose address equals the tracked one
            // change state.
            if (address.equals(intentDeviceAddress)) {
                onBondStateChange(bondState);
            }
        } else {
            logService.error(TAG, "Unexpected action: " + action);
        }
    }

    public void registerObserver(final BleDeviceBondingObserverCallback observer) {
        if (this.callback != null) {
            logService.error(TAG, "Only one observer currently supported");
            throw new RuntimeException("Only one observer currently supported");
        }

        this.callback = observer;

        createBondIntentFilter();
    }

    /**
     * Removes whichever observer is set; the argument is not compared with it.
     */
    public void unregisterObserver(final BleDeviceBondingObserverCallback observer) {
        if (this.callback != null) {
            deleteBondIntentFilter();
            this.callback = null;
        }
    }
}
