/*
 * Keeps per-serial-number byte totals and reboot flags, creating a record the first time any event
 * names a serial number. reset drops every record.
 */
package com.galvemex.zaltaro.model.session;

import java.util.HashMap;
import java.util.Map;

public class SessionDevices {
    private final Map<String, SessionDevice> devices;

    public SessionDevices() {
        devices = new HashMap<>();
    }

    /**
     * Returns true when no devices are recorded, so a stopping session with no known devices
     * counts as fully rebooted.
     */
    public boolean allReboot() {
        for (SessionDevice sessionDevice : devices.values()) {
            if (!sessionDevice.isReboot()) {
                return false;
            }
        }
        return true;
    }

    public void didReboot(String serialNumber) {
        SessionDevice sessionDevice = devices.get(serialNumber);
        if (sessionDevice == null) {
            sessionDevice = new SessionDevice();
            devices.put(serialNumber, sessionDevice);
        }
        sessionDevice.setReboot(true);
    }

    public void didReceive(String serialNumber, int bytes) {
        SessionDevice sessionDevice = devices.get(serialNumber);
        if (sessionDevice == null) {
            sessionDevice = new SessionDevice();
            devices.put(serialNumber, sessionDevice);
        }
        sessionDevice.setReceive(bytes);
    }

    public void didSend(String serialNumber, int bytes) {

        SessionDevice sessionDevice = devices.get(serialNumber);
        if (sessionDevice == null) {
            sessionDevice = new SessionDevice();
            devices.put(serialNumber, sessionDevice);
        }
        sessionDevice.setSend(bytes);
    }

    public void reset() {
        devices.clear();
    }

    /**
     * Communication Statistics Data Class
     */
    public static class SessionDevice {
        private int send;
        private int receive;
        /**
         * In the shown code, reboot is only ever set to true. It is cleared only when reset
         * discards the record.
         */
        private boolean reboot;

        public int getReceive() {
            return receive;
        }

        public int getSend() {
            return send;
        }

        public boolean isReboot() {
            return reboot;
        }

        public void setReboot(boolean reboot) {
            this.reboot = reboot;
        }

        /**
         * Adds the bytes to the running total rather than replacing it: receives of 10 then 5
         * leave a total of 15.
         */
        public void setReceive(int bytes) {
            this.receive += bytes;
        }

        /**
         * Accumulates in the same way as setReceive, so repeated sends add up.
         */
        public void setSend(int bytes) {
            this.send += bytes;
        }
    }
}
