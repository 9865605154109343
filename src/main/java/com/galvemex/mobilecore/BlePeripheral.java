/*
 * Turns Android's callback-based BluetoothGatt into blocking calls. Each request goes through run:
 * under operationLock it publishes a fresh Pending, starts the GATT request and waits on that
 * Pending's latch. The shared gattCallback fills the Pending through complete, or through
 * onConnectionStateChange when the link changes. connect has to succeed first, because run and
 * characteristic refuse to work without a connected gatt. disconnect closes the gatt and drops all
 * notification callbacks. Notifications bypass Pending and go to the callback registered for the
 * characteristic's UUID.
 */
package com.galvemex.mobilecore;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galvemex.mobilecore.exception.ConnectFailedException;
import com.galvemex.mobilecore.exception.ConnectTimeoutException;
import com.galvemex.mobilecore.exception.DisableNotificationException;
import com.galvemex.mobilecore.exception.DisconnectFailedException;
import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.DiscoverServicesException;
import com.galvemex.mobilecore.exception.EnableNotificationException;
import com.galvemex.mobilecore.exception.GetMtuFailedException;
import com.galvemex.mobilecore.exception.InsufficientAuthenticationException;
import com.galvemex.mobilecore.exception.OperationTimeoutException;
import com.galvemex.mobilecore.exception.ReadRssiFailedException;
import com.galvemex.mobilecore.exception.ReadValueException;
import com.galvemex.mobilecore.exception.WriteValueException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Blocking GATT client for one Bluetooth LE device. Each operation starts a GATT request and waits
 * for its callback; one operation runs at a time. A dropped link fails the waiting operation with
 * DisconnectedException and is reported to the connect callback.
 */
final class BlePeripheral {
    private static final String TAG = "BlePeripheral";
    /**
     * connect checks this limit in its 100 ms polling steps, so it allows at most 300 polls.
     */
    private static final long CONNECT_TIMEOUT_MS = 30_000L;
    /**
     * enableNotification writes the enable value to this descriptor. A characteristic without it
     * cannot be enabled here.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * getMtu requests this size. The size the link agrees on comes back through onMtuChanged and
     * is what getMtu returns.
     */
    private static final int MTU = 247;

    private final LogService logService;
    private final Context context;
    private final BluetoothDevice device;
    /**
     * Held for the whole of each request. A second caller blocks until the first has got its
     * callback, timed out or failed.
     */
    private final Object operationLock = new Object();
    /**
     * A concurrent map, because the callback thread reads it while enableNotification,
     * disableNotification and disconnect change it from caller threads.
     */
    private final Map<UUID, GattCharacteristicCallback> notificationCallbacks = new ConcurrentHashMap<>();

    /**
     * Volatile because the GATT callbacks read and write these on another thread than the one
     * waiting in run or connect.
     */
    private volatile BluetoothGatt gatt;
    private volatile boolean connected;
    private volatile BleDeviceConnectCallback connectCallback;
    /**
     * Set only under operationLock and cleared in finally. A callback that finds it null is
     * dropped.
     */
    private volatile Pending pending;

    /** The operation waiting for its GATT callback. */
    private static final class Pending {
        /**
         * Counted down once by the callback that ends the operation. The waiting thread reads the
         * fields below only after await returns true.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int status = BluetoothGatt.GATT_SUCCESS;
        /**
         * Carries the MTU or the RSSI from the callback; other operations leave it at zero.
         */
        int intValue;
        byte[] value;
        /**
         * Set when a connection state change leaves the link down, so run can tell a dropped link
         * from a normal completion.
         */
        boolean disconnected;
    }

    BlePeripheral(LogService logService, Context context, BluetoothDevice device) {
        this.logService = logService;
        this.context = context;
        this.device = device;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // The link counts as up only when the status is success and the new state is
            // connected. A connected state with an error status counts as down.
            boolean nowConnected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            // The old value is read before it is overwritten, so only a drop from connected
            // reaches onDisconnect. A failed first connect attempt does not.
            boolean wasConnected = connected;
            connected = nowConnected;
            // Any waiting operation is woken, not only connect or disconnect. A read in flight
            // when the link drops ends at once with disconnected set.
            Pending p = pending;
            if (p != null) {
                p.status = status;
                p.disconnected = !nowConnected;
                p.done.countDown();
            }
            if (wasConnected && !nowConnected) {
                BleDeviceConnectCallback callback = connectCallback;
                if (callback != null) {
                    // A success status on the way down is reported as locally ended. Any other
                    // status is reported as a lost connection.
                    callback.onDisconnect(status == BluetoothGatt.GATT_SUCCESS
                            ? BleDeviceDisconnectionReason.LOCAL_TERMINATED : BleDeviceDisconnectionReason.CONNECTION_LOST);
                }
            }
        }

        // The request callbacks all funnel into complete. Which field matters depends on the
        // operation: onReadRemoteRssi, for example, passes the RSSI as intValue.
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            complete(status, 0, null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            complete(status, 0, c.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            complete(status, 0, null);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            complete(status, 0, null);
        }

        // Notifications are routed by characteristic UUID, not through Pending. A value for a UUID
        // with no registered callback is ignored.
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            GattCharacteristicCallback callback = notificationCallbacks.get(c.getUuid());
            if (callback != null) callback.onGattCharacteristicValueChanged(c.getValue());
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            complete(status, mtu, null);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            complete(status, rssi, null);
        }
    };

    /**
     * pending is read once into a local so that the clear in run's finally cannot null it midway.
     * A callback arriving after that clear is dropped.
     */
    private void complete(int status, int intValue, byte[] value) {
        Pending p = pending;
        if (p == null) return;
        p.status = status;
        p.intValue = intValue;
        p.value = value;
        p.done.countDown();
    }

    /** Starts [start] and waits for its callback; false from [start] means it could not be sent. */
    private Pending run(String name, long timeoutMs, java.util.concurrent.Callable<Boolean> start)
            throws OperationTimeoutException, DisconnectedException, Exception {
        synchronized (operationLock) {
            // The check runs inside the lock, so an operation that queued behind disconnect sees
            // the link as down.
            if (!connected || gatt == null) throw new DisconnectedException(name + ": not connected", null);
            Pending p = new Pending();
            // Published before start.call(), so a callback that fires before await begins still
            // counts down this latch.
            pending = p;
            try {
                // A request the stack refused returns a failure status without waiting. Each
                // caller turns it into its own exception, for example WriteValueException in
                // writeValue.
                if (!start.call()) {
                    p.status = BluetoothGatt.GATT_FAILURE;
                    return p;
                }
                if (!p.done.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                    throw new OperationTimeoutException(name + " timed out after " + timeoutMs + " ms", null);
                }
                if (p.disconnected) throw new DisconnectedException(name + ": remote disconnected", null);
                return p;
            } finally {
                // Cleared on every exit, including exceptions, so callbacks arriving between
                // operations are dropped by complete.
                pending = null;
            }
        }
    }

    boolean checkPermission() {
        // Below the S API level there is no BLUETOOTH_CONNECT runtime permission, so the check is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        return context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
    }

    boolean isConnected() {
        return connected;
    }

    @SuppressWarnings("MissingPermission")
    void connect(BleDeviceConnectCallback connectCallback, ConnectCancelCallback cancelCallback)
            throws ConnectTimeoutException, ConnectFailedException {
        if (!checkPermission()) throw new ConnectFailedException("BLUETOOTH_CONNECT permission not granted", null);
        synchronized (operationLock) {
            // Kept until the next connect so onConnectionStateChange can report a later drop to
            // it.
            this.connectCallback = connectCallback;
            Pending p = new Pending();
            pending = p;
            try {
                // autoConnect false asks for a direct attempt, and TRANSPORT_LE keeps dual-mode
                // devices on LE.
                gatt = device.connectGatt(context, false, gattCallback, android.bluetooth.BluetoothDevice.TRANSPORT_LE);
                if (gatt == null) throw new ConnectFailedException("connectGatt returned null", null);
                long waited = 0;
                // Waits in 100 ms slices so a cancel request is noticed within one slice. After
                // 300 slices the timeout branch fires.
                while (!p.done.await(100, TimeUnit.MILLISECONDS)) {
                    waited += 100;
                    if (cancelCallback != null && cancelCallback.isCancellationRequested()) {
                        // Both cancel and timeout disconnect the gatt, close it and clear the
                        // field before throwing, so no open client is left behind.
                        gatt.disconnect();
                        gatt.close();
                        gatt = null;
                        throw new ConnectFailedException("connect cancelled", null);
                    }
                    if (waited >= CONNECT_TIMEOUT_MS) {
                        gatt.disconnect();
                        gatt.close();
                        gatt = null;
                        throw new ConnectTimeoutException("no connection after " + CONNECT_TIMEOUT_MS + " ms", null);
                    }
                }
                // The latch was released by onConnectionStateChange. connected false here means
                // the attempt failed, and p.status carries that status into the message.
                if (!connected) {
                    gatt.close();
                    gatt = null;
                    throw new ConnectFailedException("GATT status " + p.status, null);
                }
                logService.info(TAG, "connected " + device.getAddress());
            } catch (InterruptedException e) {
                // An interrupt during the wait is reported as a connect failure, with the
                // interrupt as its cause.
                throw new ConnectFailedException("interrupted", e);
            } finally {
                pending = null;
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    void disconnect(long timeoutMs) throws DisconnectFailedException, OperationTimeoutException {
        BluetoothGatt g = gatt;
        // With no gatt there is nothing to close, so repeated calls return at once.
        if (g == null) return;
        synchronized (operationLock) {
            Pending p = new Pending();
            pending = p;
            try {
                // If the link is already down, the gatt is only closed and nothing is awaited.
                if (connected) {
                    g.disconnect();
                    if (!p.done.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                        throw new OperationTimeoutException("disconnect timed out", null);
                    }
                }
            } catch (InterruptedException e) {
                throw new DisconnectFailedException("interrupted", e);
            } finally {
                // Runs after success, timeout and interrupt alike. The gatt is closed, the state
                // reset and every notification callback dropped, so a later connect starts empty.
                pending = null;
                g.close();
                gatt = null;
                connected = false;
                notificationCallbacks.clear();
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    GattService discoverServices(final GattServiceUuid serviceUuidFilter, long timeoutMs) throws Exception {
        final BluetoothGatt g = gatt;
        Pending p = run("discoverServices", timeoutMs, () -> g.discoverServices());
        if (p.status != BluetoothGatt.GATT_SUCCESS) throw new DiscoverServicesException("GATT status " + p.status, null);
        // After a successful discovery the requested service must exist. The returned
        // GattServiceImpl holds only this peripheral and the UUID.
        if (g.getService(UUID.fromString(serviceUuidFilter.getValue())) == null) {
            throw new DiscoverServicesException("service " + serviceUuidFilter + " not found", null);
        }
        return new GattServiceImpl(this, serviceUuidFilter);
    }

    GattCharacteristic getCharacteristic(GattServiceUuid serviceUuid, GattCharacteristicUuid uuid)
            throws DisconnectedException, DiscoverServicesException {
        // Called only for its checks. It throws when the link is down or the service or
        // characteristic is missing, and its result is discarded.
        characteristic(serviceUuid, uuid);
        return new GattCharacteristicImpl(this, serviceUuid, uuid);
    }

    /**
     * Looks the characteristic up among the services the gatt has discovered, so discoverServices
     * must have run on this connection first.
     */
    private BluetoothGattCharacteristic characteristic(GattServiceUuid serviceUuid, GattCharacteristicUuid uuid)
            throws DisconnectedException, DiscoverServicesException {
        BluetoothGatt g = gatt;
        if (g == null || !connected) throw new DisconnectedException("not connected", null);
        BluetoothGattService service = g.getService(UUID.fromString(serviceUuid.getValue()));
        if (service == null) throw new DiscoverServicesException("service " + serviceUuid + " not found", null);
        BluetoothGattCharacteristic c = service.getCharacteristic(UUID.fromString(uuid.getValue()));
        if (c == null) throw new DiscoverServicesException("characteristic " + uuid + " not found", null);
        return c;
    }

    @SuppressWarnings("MissingPermission")
    int getMtu(long timeoutMs) throws Exception {
        final BluetoothGatt g = gatt;
        Pending p = run("getMtu", timeoutMs, () -> g.requestMtu(MTU));
        if (p.status != BluetoothGatt.GATT_SUCCESS) throw new GetMtuFailedException("GATT status " + p.status, null);
        // The value returned is the MTU the link agreed on, which can be smaller than the one
        // requested.
        return p.intValue;
    }

    @SuppressWarnings("MissingPermission")
    int readRssi() throws Exception {
        final BluetoothGatt g = gatt;
        // RSSI reads use a fixed 2 s timeout instead of one passed in by the caller.
        Pending p = run("readRssi", 2_000L, () -> g.readRemoteRssi());
        if (p.status != BluetoothGatt.GATT_SUCCESS) throw new ReadRssiFailedException("GATT status " + p.status, null);
        return p.intValue;
    }

    @SuppressWarnings("MissingPermission")
    void enableNotification(GattServiceUuid serviceUuid, GattCharacteristicUuid uuid, GattCharacteristicCallback callback,
                            ConnectCancelCallback cancelCallback, boolean useIndications, long timeoutMs) throws Exception {
        final BluetoothGattCharacteristic c = characteristic(serviceUuid, uuid);
        final BluetoothGatt g = gatt;
        // Local routing is switched on and the callback registered before the descriptor write, so
        // a notification that arrives right after enabling is delivered.
        if (!g.setCharacteristicNotification(c, true)) throw new EnableNotificationException("setCharacteristicNotification failed", null);
        final BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
        if (d == null) throw new EnableNotificationException("no client configuration descriptor", null);
        d.setValue(useIndications ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        notificationCallbacks.put(c.getUuid(), callback);
        Pending p = run("enableNotification", timeoutMs, () -> g.writeDescriptor(d));
        if (p.status != BluetoothGatt.GATT_SUCCESS) {
            // A write that completes with an error status removes the callback again before
            // throwing.
            notificationCallbacks.remove(c.getUuid());
            throw new EnableNotificationException("GATT status " + p.status, null);
        }
    }

    @SuppressWarnings("MissingPermission")
    void disableNotification(GattServiceUuid serviceUuid, GattCharacteristicUuid uuid) throws Exception {
        BluetoothGattCharacteristic c = characteristic(serviceUuid, uuid);
        // Only the local side is switched off. No descriptor write is sent, so nothing is awaited.
        notificationCallbacks.remove(c.getUuid());
        if (!gatt.setCharacteristicNotification(c, false)) throw new DisableNotificationException("setCharacteristicNotification failed", null);
    }

    @SuppressWarnings("MissingPermission")
    byte[] readValue(GattServiceUuid serviceUuid, GattCharacteristicUuid uuid, long timeoutMs) throws Exception {
        final BluetoothGattCharacteristic c = characteristic(serviceUuid, uuid);
        final BluetoothGatt g = gatt;
        Pending p = run("readValue", timeoutMs, () -> g.readCharacteristic(c));
        // Authentication and encryption failures get their own exception, so callers can tell them
        // apart from other read errors.
        if (p.status == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION || p.status == BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION) {
            throw new InsufficientAuthenticationException("GATT status " + p.status, null);
        }
        if (p.status != BluetoothGatt.GATT_SUCCESS) throw new ReadValueException("GATT status " + p.status, null);
        // A null value from the callback becomes an empty array, so callers never receive null.
        return p.value != null ? p.value : new byte[0];
    }

    @SuppressWarnings("MissingPermission")
    void writeValue(GattServiceUuid serviceUuid, GattCharacteristicUuid uuid, byte[] value, long timeoutMs) throws Exception {
        final BluetoothGattCharacteristic c = characteristic(serviceUuid, uuid);
        final BluetoothGatt g = gatt;
        // The value is stored on the characteristic before the request, because
        // writeCharacteristic sends what the characteristic holds.
        c.setValue(value);
        Pending p = run("writeValue", timeoutMs, () -> g.writeCharacteristic(c));
        if (p.status != BluetoothGatt.GATT_SUCCESS) throw new WriteValueException("GATT status " + p.status, null);
    }
}
