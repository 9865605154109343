/*
 * Wraps one GATT characteristic of one service and forwards notification, read and write calls to
 * the shared BlePeripheral, passing along the stored service and characteristic UUIDs and a
 * timeout in milliseconds. No Exception thrown by the peripheral leaves these methods. Each is
 * mapped to a BluetoothStackAdapterErrorType plus a message and set on the error object the caller
 * supplies, so callers must inspect that object after every call. A failed read returns an empty
 * array rather than null.
 */
package com.galvemex.mobilecore;

import com.galvemex.mobilecore.exception.DisableNotificationException;
import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.EnableNotificationException;
import com.galvemex.mobilecore.exception.InsufficientAuthenticationException;
import com.galvemex.mobilecore.exception.OperationTimeoutException;
import com.galvemex.mobilecore.exception.ReadValueException;
import com.galvemex.mobilecore.exception.WriteValueException;

/**
 * Implementation of GATT characteristic abstraction.
 */
class GattCharacteristicImpl implements GattCharacteristic {
  /**
   * Whether the characteristic is encrypted is decided once, here, by exact string equality
   * between the UUID value and one fixed UUID. The read timeout chosen for an instance therefore
   * never changes.
   */
  public GattCharacteristicImpl(final BlePeripheral blePeripheral_, final GattServiceUuid serviceUuid_, final GattCharacteristicUuid uuid_) {
    this.blePeripheral_ = blePeripheral_;
    this.serviceUuid_ = serviceUuid_;
    this.uuid_ = uuid_;
    this.isEncryptedCharacteristic_ = uuid_.getValue().equals("48facb60-c0d9-11e5-b34c-0002a5d5c51b");
  }

  @Override
  public void enableNotification(final GattCharacteristicCallback callback, final ConnectCancelCallback cancelCallback, final boolean useIndications, final BluetoothStackAdapterError error) {
    try {
      // This is a fixed 5-second timeout, passed to the peripheral in milliseconds.
      final long timeoutMs = 5_000;

      this.blePeripheral_.enableNotification(this.serviceUuid_, this.uuid_, callback, cancelCallback, useIndications, timeoutMs);
    }
    catch (final OperationTimeoutException ex) {
      error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT, "enableNotification TIMED OUT. Reason: {" + ex.getMessage() + "}");
    }
    catch (final EnableNotificationException ex) {
      error.set(BluetoothStackAdapterErrorType.ENABLE_NOTIFICATION_FAILED, "enableNotification FAILED. Reason: {" + ex.getMessage() + "}");
    }
    catch (final DisconnectedException ex) {
      error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "enableNotification remote disconnected. Reason: {" + ex.getMessage() + "}");
    }
    catch (final Exception ex) {
      // The message embeds ex.getMessage(), which becomes the text "null" when the exception
      // carries no message.
      error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "enableNotification ERROR. Reason: {" + ex.getMessage() + "}");
    }
  }

  /**
   * Nothing is returned, so the error object is the only sign of failure. Unlike the other calls,
   * no timeout is passed to the peripheral here.
   */
  @Override
  public void disableNotification(final BluetoothStackAdapterError error) {
    try {
      this.blePeripheral_.disableNotification(this.serviceUuid_, this.uuid_);
    }
    catch (final DisableNotificationException ex) {
      error.set(BluetoothStackAdapterErrorType.ENABLE_NOTIFICATION_FAILED, "disableNotification FAILED. Reason: {" + ex.getMessage() + "}");
    }
    catch (final DisconnectedException ex) {
      error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "disableNotification remote disconnected. Reason: {" + ex.getMessage() + "}");
    }
    catch (final Exception ex) {
      error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "disableNotification ERROR. Reason: {" + ex.getMessage() + "}");
    }
  }

  @Override
  public byte[] readValue(final BluetoothStackAdapterError error) {
    try {
      // Encrypted characteristic reads get a longer timeout.
      long timeoutMs;

      // For example, reading the fixed encrypted UUID waits up to 15000 ms, while any other
      // characteristic waits 5000 ms.
      if (this.isEncryptedCharacteristic_)
        timeoutMs = 15_000;
      else
        timeoutMs = 5_000;

      return this.blePeripheral_.readValue(this.serviceUuid_, this.uuid_, timeoutMs);
    }
    catch (final OperationTimeoutException ex) {
      error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT, "readValue TIMED OUT. Reason: {" + ex.getMessage() + "}");
    }
    catch (final InsufficientAuthenticationException ex) {
      error.set(BluetoothStackAdapterErrorType.INSUFFICIENT_AUTHENTICATION, "readValue insufficient authentication. Reason: {" + ex.getMessage() + "}");
    }
    catch (final ReadValueException ex) {
      error.set(BluetoothStackAdapterErrorType.READ_VALUE_FAILED, "readValue FAILED. Reason: {" + ex.getMessage() + "}");
    }
    catch (final DisconnectedException ex) {
      error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "readValue remote disconnected. Reason: {" + ex.getMessage() + "}");
    }
    catch (final Exception ex) {
      error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "readValue ERROR. Reason: {" + ex.getMessage() + "}");
    }

    // This is reached only after a catch clause has set the error. A successful read of an empty
    // value also yields a zero-length array, so only the error object tells the two apart.
    return new byte[0];
  }

  @Override
  public void writeValue(final byte[] value, final BluetoothStackAdapterError error) {
    try {
      final long timeoutMs = 5_000;

      // The write uses the same 5-second limit as enabling notifications, whatever the
      // characteristic.
      this.blePeripheral_.writeValue(this.serviceUuid_, this.uuid_, value, timeoutMs);
    }
    catch (final OperationTimeoutException ex) {
      error.set(BluetoothStackAdapterErrorType.OPERATION_TIMEOUT, "writeValue TIMED OUT. Reason: {" + ex.getMessage() + "}");
    }
    catch (final WriteValueException ex) {
      error.set(BluetoothStackAdapterErrorType.WRITE_VALUE_FAILED, "writeValue FAILED. Reason: {" + ex.getMessage() + "}");
    }
    catch (final DisconnectedException ex) {
      error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "writeValue remote disconnected. Reason: {" + ex.getMessage() + "}");
    }
    catch (final Exception ex) {
      error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "writeValue ERROR. Reason: {" + ex.getMessage() + "}");
    }
  }

  @Override
  public GattCharacteristicUuid getUuid() {
    return this.uuid_;
  }

  /**
   * This is the peripheral that performs every operation, shared with the service object that
   * looked this characteristic up.
   */
  private final BlePeripheral blePeripheral_;
  private final GattCharacteristicUuid uuid_;
  private final GattServiceUuid serviceUuid_;
  /**
   * This is boxed but always assigned from equals() in the constructor, so it is never null when
   * unboxed in readValue.
   */
  private final Boolean isEncryptedCharacteristic_;
}
