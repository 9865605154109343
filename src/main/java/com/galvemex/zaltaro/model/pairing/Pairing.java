package com.galvemex.zaltaro.model.pairing;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.PairedDevice;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model.Log;
import com.galvemex.zaltaro.manager.pairing.PairingManager;
import com.galvemex.zaltaro.manager.pairing.PairingManagerListener;
import com.galvemex.zaltaro.model.device.Device;
import com.galvemex.zaltaro.model.scan.ScannedDevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The pairing wrapper that keeps track of the paired devices and notifies the pairing observers.
 */
public class Pairing implements PairingManagerListener {

    private static final String TAG = Pairing.class.getSimpleName();

    /**
     * The handler to run code on the main thread.
     */
    private final Handler handler;

    /**
     * The pairing observers.
     */
    private final List<PairingObserver> observers;

    /**
     * The pairing manager.
     */
    private final PairingManager manager;

    /**
     * The pending scanned devices that are waiting to be paired, i.e. were passed to the pairing manager, but no
     * response has been received yet.
     */
    private final Hashtable<String, ScannedDevice> pendingScannedDevices;

    /**
     * Already paired devices.
     */
    private final Hashtable<String, Device> devices;

    /**
     * Constructor for Pairing.
     *
     * @param manager The pairing manager.
     */
    public Pairing(PairingManager manager) {
        this.manager = manager;

        // Populate devices with persistent paired devices from PairingManager.
        devices = new Hashtable<>();
        // Devices are keyed by serial number. They are seeded from the pairs the manager already
        // holds before this object registers as its listener.
        for (PairedDevice pairedDevice : manager.getPairedDevices()) {
            devices.put(pairedDevice.getSerialNumber(), new Device(pairedDevice));
        }

        this.manager.setPairingListener(this);

        handler = new Handler(Looper.getMainLooper());

        observers = new ArrayList<>();

        pendingScannedDevices = new Hashtable<>();
    }

    /**
     * Add a PairingObserver to the Pairing. The added PairingObserver will immediately be notified about the paired
     * devices.
     *
     * @param observer The PairingObserver to add.
     *
     * @return Boolean indicating whether the PairingObserver was successfully added to the Pairing or not.
     */
    public boolean bindObserver(PairingObserver observer) {
        boolean result;

        // An observer that is already bound returns true without being initialized again.
        if (observers.contains(observer)) {

            Log.w(TAG, "bindObserver() observer: " + observer);
            result = true;

        } else {

            Log.i(TAG, "bindObserver() observer: " + observer);

            // The observer gets a copy of the paired devices. It is only added if it accepts them,
            // and false is returned otherwise.
            if (observer.initializePairing(new ArrayList<>(devices.values()))) {

                observers.add(observer);

                result = true;
            } else {
                Log.e(TAG, "bindObserver() initialize: false");
                result = false;
            }
        }

        return result;
    }

    /**
     * Get the number of paired devices.
     */
    public int devicesSize() {
        return devices.size();
    }

    /**
     * Pair the given ScannedDevice.
     *
     * @param scannedDevice The ScannedDevice.
     */
    public void pair(ScannedDevice scannedDevice) {
        Log.i(TAG, "pair() scannedDevice: " + scannedDevice);

        // Pending entries are keyed by serial number. Pairing the same serial again replaces the
        // earlier entry, and a single response completes it.
        pendingScannedDevices.put(scannedDevice.getSerialNumber(), scannedDevice);

        manager.pair(scannedDevice.getSerialNumber());
    }

    /**
     * Remove a PairingObserver from the Pairing.
     *
     * @param observer The PairingObserver to remove.
     *
     * @return Always false.
     */
    public boolean unbindObserver(PairingObserver observer) {
        boolean result = false;

        if (observers.contains(observer)) {

            Log.i(TAG, "unbindObserver() observer: " + observer);
            observers.remove(observer);

            // Pairing is stopped only when an observer leaves while no device has been paired.
            if (devices.isEmpty()) {
                manager.stopPair();
            }
        } else {

            Log.w(TAG, "unbindObserver() contains: " + result + ", observer: " + observer);
        }

        return result;
    }

    /**
     * Unpair the given Device.
     *
     * @param device The Device.
     */
    public void unpair(Device device) {

        handler.post(() -> {
            String serialNumber = device.getSerialNumber();

            if (devices.containsKey(serialNumber)) {

                Log.i(TAG, "unpair() device: " + device);

                // Observers are told before the device leaves devices and before the manager
                // forgets it.
                for (PairingObserver observer : observers) {
                    observer.didRemovePairedDevice(device);
                }

                devices.remove(serialNumber);

                manager.remove(device.getSerialNumber());
            } else {

                Log.w(TAG, "unpair() contains: " + false + ", device: " + device);
            }
        });
    }

    /**
     * Unpair all paired devices.
     */
    public void unpairAll() {

        handler.post(() -> {
            Log.d(TAG, "unpairAll()");

            // Iterates a copy, so changes to devices made inside an observer callback do not
            // disturb the loop.
            for (Device device : new ArrayList<>(devices.values())) {
                for (PairingObserver observer : observers) {
                    observer.didRemovePairedDevice(device);
                }
            }

            // Clearing the pending entries makes any pairing result that arrives later fall into
            // the logged, ignored branch of didFinishPairing.
            pendingScannedDevices.clear();
            devices.clear();

            manager.removeAllPairedDevices();
        });
    }

    /**
     * Notifies that a 'Scan & Pair' has finished.
     *
     * @param serialNumber      The serial number of the device.
     * @param serializedHandle  The serialized paired device handle.
     * @param rendezvousId      The RendezvousId.
     * @param error             A possible error, null otherwise.
     */
    @Override
    public void didFinishPairing(
            String serialNumber, String serializedHandle, String rendezvousId, ZaltaRoError error
    ) {
        handler.post(() -> {
            // Results are only handled for serials still pending. Anything else is logged and
            // dropped.
            ScannedDevice scannedDevice = pendingScannedDevices.get(serialNumber);

            if (scannedDevice != null) {

                Log.i(TAG, "didFinishPairing() serialNumber: " + serialNumber
                        + ", serializedPairedDeviceHandle: " + serializedHandle
                        + ", rendezvousId: " + rendezvousId
                        + ", error: '" + error + "'"
                );

                if (error != null) {

                    for (PairingObserver observer : observers) {
                        observer.didFailPairScannedDevice(scannedDevice, error);
                    }
                } else {

                    Device device = new Device(
                            serialNumber, scannedDevice.getBinauralGroupId(), scannedDevice.getBluetoothName(),
                            scannedDevice.getType(), scannedDevice.getVersion(), scannedDevice.getPrivateLabel(),
                            scannedDevice.getPosition(), serializedHandle
                    );

                    // Stored before observers are notified, so devicesSize already counts the new
                    // device inside their callbacks.
                    devices.put(serialNumber, device);

                    for (PairingObserver observer : observers) {
                        observer.didAddPairedDevice(device, rendezvousId);
                    }
                }

                // The pending entry is removed on both success and failure.
                pendingScannedDevices.remove(serialNumber);
            } else {

                Log.w(TAG, "didFinishPairing() scannedDevice: null"
                        + ", serialNumber: " + serialNumber
                        + ", serializedPairedDeviceHandle: " + serializedHandle
                        + ", error: '" + error + "'"
                );
            }
        });
    }
}
