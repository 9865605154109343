/*
 * Wraps one remote Android Bluetooth device behind the BleDevice interface, handing GATT work to a
 * BlePeripheral and bond tracking to a BondReceiver, both built around the same BluetoothDevice
 * obtained from the default adapter. Operations that can fail report through a caller-supplied
 * error object instead of throwing: each catches the peripheral's exceptions, maps them to a
 * BluetoothStackAdapterErrorType with the exception message inside braces in the reason, and
 * returns a neutral value such as null or 0. Bond state queries and bond requests first check
 * permission through the peripheral and yield false without it.
 */
package com.galvemex.mobilecore;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.galvemex.mobilecore.broadcastreceivers.BondReceiver;
import com.galvemex.mobilecore.exception.ConnectFailedException;
import com.galvemex.mobilecore.exception.ConnectTimeoutException;
import com.galvemex.mobilecore.exception.DisconnectFailedException;
import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.DiscoverServicesException;
import com.galvemex.mobilecore.exception.GetMtuFailedException;
import com.galvemex.mobilecore.exception.OperationTimeoutException;
import com.galvemex.mobilecore.exception.ReadRssiFailedException;

final class BleDeviceImpl implements BleDevice
{

    private static final String TAG = "BleDeviceImpl";

    private BlePeripheral blePeripheral;

    private DeviceAddress deviceAddress;

    private final LogService logService;
    /**
     * Supplies the identity returned by getIdentity and keeps the bonding observers for this
     * device.
     */
    private BondReceiver bondBroadcastReceiver;
    private android.bluetooth.BluetoothDevice bluetoothDevice;

    public BleDeviceImpl(LogService logService, Context context, DeviceAddressImpl deviceAddress)
    {
        this.logService = logService;
        this.deviceAddress = deviceAddress;
        // getRemoteDevice throws IllegalArgumentException for a malformed address string, so
        // construction fails before the peripheral and receiver exist.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress.getAddress());
        this.blePeripheral = new BlePeripheral(logService, context, this.bluetoothDevice);
        this.bondBroadcastReceiver = new BondReceiver(logService, context, this.bluetoothDevice);
        this.logService.info(TAG, "New BlePeripheral, addr:" + this.bluetoothDevice.getAddress() + ", hashCode: " +
                this.blePeripheral.hashCode());
    }

    /**
     * Converts the identity to an address and delegates, so both constructors build the same
     * peripheral and receiver.
     */
    public BleDeviceImpl(LogService logService, Context context, DeviceIdentityImpl deviceIdentity)
    {
        this(logService, context, new DeviceAddressImpl(deviceIdentity.getAddress()));
    }

    /**
     * Blocks in the peripheral's connect and writes nothing to error on success. A timeout or
     * failure becomes PAIRING_LOST when the caller did not assume a bond and the device is not
     * currently bonded, otherwise CONNECT_TIMEOUT or CONNECT_FAILED; for example, assumeBonded
     * false with bond state BOND_NONE turns a ConnectTimeoutException into PAIRING_LOST, while
     * assumeBonded true keeps it as CONNECT_TIMEOUT.
     */
    @Override
    public void connect(int timeoutMilliseconds, boolean assumeBonded, BleDeviceConnectCallback connectCallback,
                        ConnectCancelCallback cancelCallback, BluetoothStackAdapterError error)
    {
        this.logService.info(TAG, "");
        try {
            this.blePeripheral.connect(connectCallback, cancelCallback);
        } catch (ConnectTimeoutException e) {
            // With assumeBonded true the bond state is never queried, because && stops at the
            // first false operand.
            if (!assumeBonded && !isBonded()) {
                error.set(BluetoothStackAdapterErrorType.PAIRING_LOST,
                        "pairing lost. Reason: {" + e.getMessage() + "}");
            } else {
                error.set(BluetoothStackAdapterErrorType.CONNECT_TIMEOUT,
                        "connect timeout. Reason: {" + e.getMessage() + "}");
            }
            return;
        } catch (ConnectFailedException e) {
            if (!assumeBonded && !isBonded()) {
                error.set(BluetoothStackAdapterErrorType.PAIRING_LOST,
                        "pairing lost. Reason: {" + e.getMessage() + "}");
            } else {
                error.set(BluetoothStackAdapterErrorType.CONNECT_FAILED,
                        "connect failed. Reason: {" + e.getMessage() + "}");
            }
            return;
        } catch (Exception e) {
            // Any other exception becomes PROGRAMMATIC_ERROR and, unlike the other branches, names
            // the device address in the reason.
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "BleDeviceImpl.connect(): address: " + this.deviceAddress.toString() +
                            ". Reason: {" + e.getMessage() + "}");
            return;
        }
        // Reached only when connect returned normally, since every catch branch returns.
        this.logService.info(TAG, "Successful");
    }

    @Override
    public boolean createBond()
    {
        this.logService.info(TAG, "createBond()");
        // Without permission no bond is requested; otherwise the platform result says whether
        // bonding started, not whether it finished.
        if (this.blePeripheral.checkPermission()) {
            return this.bluetoothDevice.createBond();
        }
        return false;
    }

    @Override
    public void disconnect(BluetoothStackAdapterError error)
    {
        try {
            // Waits up to 10000 ms; a failure and a timeout both map to DISCONNECT_FAILED and
            // differ only in the reason text.
            this.blePeripheral.disconnect(10000L);
        } catch (DisconnectFailedException e) {
            error.set(BluetoothStackAdapterErrorType.DISCONNECT_FAILED,
                    "disconnect failed. Reason: {" + e.getMessage() + "}");
        } catch (OperationTimeoutException e) {
            error.set(BluetoothStackAdapterErrorType.DISCONNECT_FAILED,
                    "disconnect timeout. Reason: {" + e.getMessage() + "}");
        } catch (Exception e) {
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "disconnect error. Reason: {" + e.getMessage() + "}");
        }
    }

    @Override
    public GattService discoverGattService(GattServiceUuid serviceUuidFilter, BluetoothStackAdapterError error)
    {
        try {
            // Passes the service filter and a 10000 ms limit to the peripheral; on success the
            // service is returned and error stays untouched.
            return this.blePeripheral.discoverServices(serviceUuidFilter, 10000L);
        }
        catch (OperationTimeoutException e) {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "discoverGattService TIMED OUT. Reason: {" + e.getMessage() + "}");
        }
        catch (DiscoverServicesException e) {
            error.set(BluetoothStackAdapterErrorType.DISCOVER_SERVICES_FAILED,
                    "discoverGattService FAILED. Reason: {" + e.getMessage() + "}");
        }
        catch (DisconnectedException e) {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "discoverGattService remote disconnected. Reason: {" + e.getMessage() + "}");
        }
        catch (Exception e) {
            // Unexpected exception
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "discoverGattService ERROR. Reason: {" + e.getMessage() + "}");
        }

        // Reached only after one of the catch blocks has set error.
        return null;
    }

    @Override
    public DeviceAddress getAddress()
    {
        return this.deviceAddress;
    }

    @Override
    public DeviceIdentity getIdentity()
    {
        // Comes from the bond receiver rather than from deviceAddress.
        return bondBroadcastReceiver.getDeviceIdentity();
    }

    @Override
    public int getMtu(BluetoothStackAdapterError error)
    {
        try {
            // Uses a 2000 ms limit; every failure path sets error and falls through to return 0.
            return this.blePeripheral.getMtu(2000L);
        }
        catch (GetMtuFailedException e) {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "getMtu FAILED. Reason: {" + e.getMessage() + "}");
        }
        catch (OperationTimeoutException e) {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "getMtu TIMED OUT. Reason: {" + e.getMessage() + "}");
        }
        catch (DisconnectedException e) {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "getMtu remote disconnected. Reason: {" + e.getMessage() + "}");
        }
        catch (Exception e) {
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "getMtu FAILED. Reason: {" + e.getMessage() + "}");
        }

        return 0;
    }

    @Override
    public String getName()
    {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public boolean isBonded()
    {
        if (this.blePeripheral.checkPermission()) {
            // Only BOND_BONDED counts; BOND_BONDING and BOND_NONE both give false, as does missing
            // permission.
            return this.bluetoothDevice.getBondState() == android.bluetooth.BluetoothDevice.BOND_BONDED;
        }
        return false;
    }

    @Override
    public boolean isConnected()
    {
        return this.blePeripheral.isConnected();
    }

    @Override
    public int readRssi(BluetoothStackAdapterError error)
    {
        try {
            // No time limit is passed here; as with getMtu, any failure sets error and 0 is
            // returned, so callers must check error rather than the value.
            return this.blePeripheral.readRssi();
        }
        catch (ReadRssiFailedException e) {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "readRssi FAILED. Reason: {" + e.getMessage() + "}");
        }
        catch (OperationTimeoutException e) {
            error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
                    "readRssi TIMED OUT. Reason: {" + e.getMessage() + "}");
        }
        catch (DisconnectedException e) {
            error.set(BluetoothStackAdapterErrorType.DISCONNECTED,
                    "readRssi remote disconnected. Reason: {" + e.getMessage() + "}");
        }
        catch (Exception e) {
            error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
                    "readRssi FAILED. Reason: {" + e.getMessage() + "}");
        }

        return 0;
    }

    @Override
    public void registerBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback)
    {
        // Registration and removal both go straight to the bond receiver, which keeps the
        // observers for this device.
        this.bondBroadcastReceiver.registerObserver(bondingObserverCallback);
    }

    @Override
    public void unregisterBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback)
    {
        this.bondBroadcastReceiver.unregisterObserver(bondingObserverCallback);
    }
}
