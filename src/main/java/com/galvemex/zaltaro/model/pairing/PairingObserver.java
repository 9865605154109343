/*
 * Reports paired devices added with a password or removed, scanned devices whose pairing failed
 * with an error, and the initial list of paired devices.
 */
package com.galvemex.zaltaro.model.pairing;

import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.model.device.Device;
import com.galvemex.zaltaro.model.scan.ScannedDevice;

import java.util.List;

public interface PairingObserver {
    void didAddPairedDevice(Device device, String password);

    void didFailPairScannedDevice(ScannedDevice scannedDevice, ZaltaRoError error);

    void didRemovePairedDevice(Device device);

    boolean initializePairing(List<Device> devices);
}
