/*
 * Tracks one device's desired connection target against its reported state and issues connect,
 * disconnect and reboot commands through a ConnectionManager. A caller sets the target with
 * setShouldBeConnected or setShouldBeRemoved, feeds reported states in through setDeviceState, and
 * polls needConnect, needDisconnect and needRemove to decide what to do next. The didConnect and
 * didDisconnect flags record commands already sent so the need methods do not ask twice; both
 * clear only when DISCONNECTED is reported.
 */
package com.galvemex.zaltaro.model.device;

import com.galvemex.zaltaro.manager.connection.ConnectionManager;

public class DeviceControl {

    /**
     * Target for the device; SHOULD_BE_ANY means no pending request, and the command methods fall
     * back to it once they act on the matching target.
     */
    public enum State {
        SHOULD_BE_ANY,
        SHOULD_BE_REMOVED,
        SHOULD_BE_DISCONNECTED,
        SHOULD_BE_CONNECTED,
    }

    private static final String TAG = "DeviceControl";

    private final ConnectionManager manager;

    private final Device device;
    private State state;

    private boolean didConnect;
    private boolean didDisconnect;


    /**
     * Works on a clone so setting the handle and later state updates never touch the Device the
     * caller passed in.
     */
    public DeviceControl(ConnectionManager manager, Device device, int handle) {
        this.manager = manager;
        this.device = device.clone();
        this.device.setHandle(handle);
        this.state = State.SHOULD_BE_ANY;
    }

    public void connect(int handle) {
        this.device.setHandle(handle);
        this.didConnect = true;

        // Issuing the connect satisfies a pending SHOULD_BE_CONNECTED, so the target returns to
        // SHOULD_BE_ANY; other targets, including removal, are kept.
        if (this.state == State.SHOULD_BE_CONNECTED) {
            this.state = State.SHOULD_BE_ANY;
        }
        this.manager.connect(handle, this.device.getSerializedPairedDeviceHandle());
    }

    public void disconnect() {
        this.didDisconnect = true;

        if (this.state == State.SHOULD_BE_DISCONNECTED) {
            this.state = State.SHOULD_BE_ANY;
        }
        this.manager.disconnect(this.device.getHandle());
    }

    public Device getDevice() {
        return this.device;
    }

    public Device.State getDeviceState() {
        return this.device.getState();
    }

    public boolean needConnect() {
        return this.state == State.SHOULD_BE_CONNECTED &&
                this.device.getState() != Device.State.CONNECTED &&
                !this.didConnect;
    }

    public boolean needDisconnect() {
        // Removal also needs a disconnect first; didConnect is required, so a device this control
        // never connected is never asked to disconnect.
        return (this.state == State.SHOULD_BE_DISCONNECTED || this.state == State.SHOULD_BE_REMOVED) &&
                this.device.getState() != Device.State.DISCONNECTED &&
                this.didConnect &&
                !this.didDisconnect;
    }

    public boolean needRemove() {
        // Paired with needDisconnect: a SHOULD_BE_REMOVED control first disconnects, then becomes
        // removable once DISCONNECTED is reported.
        return this.state == State.SHOULD_BE_REMOVED && this.device.getState() == Device.State.DISCONNECTED;
    }

    public void rebootHd() {
        // A reboot counts as a disconnect, so needDisconnect stays false until DISCONNECTED resets
        // the flag.
        this.didDisconnect = true;

        if (this.state == State.SHOULD_BE_DISCONNECTED) {
            this.state = State.SHOULD_BE_ANY;
        }
        this.manager.rebootHd(this.device.getHandle());
    }

    public void setDeviceState(Device.State deviceState) {
        // Only DISCONNECTED clears the command flags, letting needConnect fire again; other states
        // only update the device.
        switch (deviceState) {
            case DISCONNECTED:
                this.didDisconnect = false;
                this.didConnect = false;
                break;
        }
        this.device.setState(deviceState);
    }

    public void setShouldBeConnected(boolean isShouldBeConnected) {
        // Removal is sticky: once SHOULD_BE_REMOVED, only setShouldBeRemoved(false) can change the
        // target.
        if (this.state == State.SHOULD_BE_REMOVED) return;

        if (isShouldBeConnected) {
            // A target is set only when the device is on the opposite side; e.g. asking to connect
            // while CONNECTING just drops a pending SHOULD_BE_DISCONNECTED to SHOULD_BE_ANY.
            switch (this.getDeviceState()) {
                case DISCONNECTED:
                case DISCONNECTING:
                    this.state = State.SHOULD_BE_CONNECTED;
                    break;
                default:
                    if (this.state == State.SHOULD_BE_DISCONNECTED) {
                        this.state = State.SHOULD_BE_ANY;
                    }
                    break;
            }
        } else {
            switch (this.getDeviceState()) {
                case CONNECTED:
                case CONNECTING:
                    this.state = State.SHOULD_BE_DISCONNECTED;
                    break;
                default:
                    if (this.state == State.SHOULD_BE_CONNECTED) {
                        this.state = State.SHOULD_BE_ANY;
                    }
                    break;
            }
        }
    }

    public void setShouldBeRemoved(boolean isShouldBeRemoved) {
        if (isShouldBeRemoved) {
            this.state = State.SHOULD_BE_REMOVED;
        } else if (this.state == State.SHOULD_BE_REMOVED) {
            this.state = State.SHOULD_BE_ANY;
        }
    }

}
