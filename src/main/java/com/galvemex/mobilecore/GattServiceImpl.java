/*
 * Represents one GATT service on a peripheral and resolves its characteristics by delegating the
 * lookup to BlePeripheral with this service's UUID. Lookup failures are reported through the
 * caller's error object instead of thrown, and the method then returns null.
 */
package com.galvemex.mobilecore;

import com.galvemex.mobilecore.exception.DisconnectedException;
import com.galvemex.mobilecore.exception.DiscoverServicesException;

/**
 * Implementation of GATT service abstraction.
 */
class GattServiceImpl implements GattService {

  public GattServiceImpl(final BlePeripheral blePeripheral_, final GattServiceUuid uuid_) {
    this.blePeripheral_ = blePeripheral_;
    this.uuid_ = uuid_;
  }

  @Override
  public GattCharacteristic getCharacteristic(final GattCharacteristicUuid uuid, final BluetoothStackAdapterError error) {
    try {
      // The peripheral is given both this service's UUID and the requested characteristic UUID.
      return this.blePeripheral_.getCharacteristic(this.uuid_, uuid);
    }
    catch (final DisconnectedException ex) {
      error.set(BluetoothStackAdapterErrorType.DISCONNECTED, "discoverGattService FAILED. Reason: {" + ex.getMessage() + "}");
    }
    catch (final DiscoverServicesException ex) {
      error.set(BluetoothStackAdapterErrorType.DISCOVER_SERVICES_FAILED, "discoverGattService FAILED. Reason: {" + ex.getMessage() + "}");
    }
    catch (final Exception ex) {
      error.set(BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR, "discoverGattService ERROR. Reason: {" + ex.getMessage() + "}");
    }
    // Null is returned only after one of the catch clauses has set the error, so callers should
    // check the error before using the result.
    return null;
  }

  @Override
  public GattServiceUuid getUuid() {
    return this.uuid_;
  }

  private final BlePeripheral blePeripheral_;
  private final GattServiceUuid uuid_;
}
