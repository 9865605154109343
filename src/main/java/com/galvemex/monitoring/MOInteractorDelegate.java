/*
 * Abstract callbacks through which monitoring asks the app to connect or disconnect a device, read
 * or write its files and objects, and start timers. Each request names the device by serial number
 * except startTimer, which takes only a sequence number.
 */
package com.galvemex.monitoring;

import java.util.ArrayList;

/** Device access monitoring asks of the app: connection, device objects, files and timers. */
public abstract class MOInteractorDelegate {
    public abstract void connectMonitoringDevice(String serialNumber);

    public abstract void disconnectMonitoringDevice(String serialNumber);

    public abstract void readFileOfDevice(String serialNumber, MOFileName filename);

    public abstract void readSamObjectsOfDevice(String serialNumber, ArrayList<MOReadObjectRequest> requests, MOObjectAccessPriority priority);

    public abstract void startTimer(int sequenceNumber);

    public abstract void writeFileOfDevice(String serialNumber, MOFileName filename, byte[] fileContent);

    public abstract void writeSamObjectsOfDevice(String serialNumber, ArrayList<MOObjectMessage> messages);
}
