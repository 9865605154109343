/*
 * Keeps one DeviceControl per paired device, keyed by serial number, and in update() brings each
 * control's actual connection state in line with its wanted state. Pairing and connection-manager
 * callbacks are reposted to a main-looper handler, which runs them in order together with the
 * update() calls posted by the public connect and disconnect requests. There are two observer
 * lists. When the last bound observer leaves, all devices are disconnected after DELAY unless
 * another observer binds in the meantime; registered observers get the same events without that
 * effect. controls stays null until initializePairing assigns it, and incoming data goes to the
 * FittingMediator set through setMediator.
 */
package com.galvemex.zaltaro.model.connection;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.ConnectionStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.manager.connection.ConnectionManager;
import com.galvemex.zaltaro.manager.connection.ConnectionManagerListener;
import com.galvemex.zaltaro.model.device.Device;
import com.galvemex.zaltaro.model.device.DeviceControl;
import com.galvemex.zaltaro.model.fitting.FittingMediator;
import com.galvemex.zaltaro.model.pairing.Pairing;
import com.galvemex.zaltaro.model.pairing.PairingObserver;
import com.galvemex.zaltaro.model.scan.ScannedDevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Connection implements ConnectionManagerListener, PairingObserver {

  //region Constants
  private static final String TAG = "Connection";
  /**
   * Milliseconds the delayed unbind waits before disconnecting all devices; a bind within this
   * window cancels it through bindContext.
   */
  private static final int DELAY = 200;
  //endregion

  //region Fields
  private final ConnectionManager manager;
  /**
   * Result of binding to pairing; when false, pairing add and remove events are logged and
   * ignored.
   */
  private final boolean didBindPairing;
  private final List<ConnectionObserver> observers;
  /**
   * Receive the same add, change and remove events as bound observers, but removing them never
   * triggers the delayed disconnect.
   */
  private final List<ConnectionObserver> registeredObservers;
  private final Handler handler;

  private FittingMediator mediator;
  /**
   * Keyed by serial number; initializePairing replaces the whole table.
   */
  private Hashtable<String, DeviceControl> controls;
  /**
   * Incremented on each successful bind, so a delayed unbind task can tell whether an observer
   * bound after it was scheduled.
   */
  private long bindContext = 0;
  /**
   * Last handle issued and pre-incremented before each use, so it starts at 0 and the first
   * control gets 1.
   */
  private int deviceHandle;
  /**
   * Keeps the value passed to the latest connectAll call and decides whether update reboots or
   * disconnects a device.
   */
  private boolean fromFittingSoftware;
  //endregion

  //region Class methods
  private DeviceControl getControl(final int deviceHandle) {
    // Linear search by current handle; returns null for an unknown or outdated handle, because
    // update gives a control a new handle on each connect.
    for (final DeviceControl control : this.controls.values()) {
      if (control.getDevice().getHandle() == deviceHandle) {
        return control;
      }
    }

    return null;
  }

  private void updateUnbind() {
    // Only the departure of the last bound observer schedules the disconnect.
    if (this.observers.isEmpty()) {
      // The value is captured now and compared when the task runs. For example, an unbind at
      // context 3 followed by a bind within 200 ms raises it to 4, so the task does nothing.
      final long expectedContext = this.bindContext;

      this.handler.postDelayed(() -> {
        if (expectedContext == this.bindContext) {
          for (final DeviceControl control : this.controls.values()) {
            control.setShouldBeConnected(false);
          }

          update();
        }
      }, DELAY);
    }
  }

  private void update() {
    // Loops over a copy so entries can be removed from the table inside the loop without changing
    // the collection being iterated.
    for (final DeviceControl control : new ArrayList<>(this.controls.values())) {
      if (control.needRemove()) {
        final Device device = control.getDevice();
        this.controls.remove(device.getSerialNumber());

        for (final ConnectionObserver observer : this.observers) {
          observer.didRemoveDevice(control.getDevice());
        }

        for (final ConnectionObserver observer : this.registeredObservers) {
          observer.didRemoveDevice(control.getDevice());
        }
      }
    }

    // This second pass runs after the removals, so removed controls are not connected. Each
    // connect takes a fresh handle; for example, if 5 was the last issued, the control connects
    // with 6.
    for (final DeviceControl control : this.controls.values()) {
      if (control.needConnect()) {
        control.connect(++this.deviceHandle);

      } else if (control.needDisconnect()) {
        if (this.fromFittingSoftware) {
          control.rebootHd();
        } else {
          control.disconnect();
        }
      }
    }
  }
  //endregion

  //region Constructor
  public Connection(final ConnectionManager manager, final Pairing pairing) {
    this.manager = manager;
    this.manager.addListener(this);

    this.didBindPairing = pairing.bindObserver(this);

    this.observers = new ArrayList<>();
    this.registeredObservers = new ArrayList<>();

    this.handler = new Handler(Looper.getMainLooper());
  }
  //endregion

  //region Event handlers
  @Override
  public void didAddPairedDevice(final Device device, final String password) {
    // Posted so the table changes run on the main looper, in order with update and the other
    // callbacks.
    this.handler.post(() -> {
      if (!this.didBindPairing) {
        Model.Log.w(TAG, "didAddPairedDevice() didBindPairing: false, device: " + device);
        return;
      }

      Model.Log.i(TAG, "didAddPairedDevice() device: " + device);
      final String serialNumber = device.getSerialNumber();
      // Re-adding a known serial number replaces its control with a new one that has a new handle,
      // but observers are told only about serial numbers that were new.
      final DeviceControl old = this.controls.get(serialNumber);
      this.deviceHandle++;
      final DeviceControl control =
          new DeviceControl(this.manager, device.clone(), this.deviceHandle);
      this.controls.put(serialNumber, control);

      if (old != null) {
        Model.Log.w(TAG, "didAddPairedDevice() old: " + old + ", device: " + device);
      } else {
        for (final ConnectionObserver observer : this.observers) {
          observer.didAddDevice(control.getDevice());
        }

        for (final ConnectionObserver observer : this.registeredObservers) {
          observer.didAddDevice(control.getDevice());
        }
      }
    });
  }

  @Override
  public void didChangeConnectionStatus(final ConnectionStatus status) {
    this.handler.post(() -> {
      // The status names its device only by handle, so a status for an unknown or outdated handle
      // is logged and dropped.
      final DeviceControl control = getControl(status.getDeviceHandle());

      if (control != null) {
        Device.State state;

        switch (status.getState()) {
          case CONNECTING:
            state = Device.State.CONNECTING;
            break;

          case CONNECTED:
            state = Device.State.CONNECTED;
            break;

          case DISCONNECTING:
            state = Device.State.DISCONNECTING;
            break;

          case DISCONNECTED:
            state = Device.State.DISCONNECTED;
            break;

          // Any other state returns before the control is changed or update runs.
          default:
            Model.Log.e(TAG, "didChangeConnectionStatus() status: " + status);
            return;
        }

        final Device.State oldState = control.getDeviceState();
        control.setDeviceState(state);

        Model.Log.i(TAG, "didChangeConnectionStatus() status: " + status);

        // Observers are notified when the state changed, and also on any error even if the state
        // stayed the same.
        if (status.getError() != null || oldState != control.getDeviceState()) {
          for (final ConnectionObserver observer : this.observers) {
            observer.didChangeDevice(control.getDevice(), status.getError());
          }

          for (final ConnectionObserver observer : this.registeredObservers) {
            observer.didChangeDevice(control.getDevice(), status.getError());
          }
        }

        // An error clears the wanted-connected flag, so the update below does not start connecting
        // the device again straight away.
        if (status.getError() != null) {
          control.setShouldBeConnected(false);
        }

        update();

      } else {
        Model.Log.w(TAG, "didChangeConnectionStatus() control: null, status=" + status);
      }
    });
  }

  @Override
  public void didFailPairScannedDevice(final ScannedDevice scannedDevice,
                                       final ZaltaRoError error) {
    /* Nothing to do here */
  }

  @Override
  public void didReceiveConnectionData(final int deviceHandle, final byte[] data) {
    this.handler.post(() -> {
      final DeviceControl control = getControl(deviceHandle);

      if (control != null) {
        // Passes the handle and the raw bytes to the mediator, which must have been set through
        // setMediator.
        this.mediator.didReceiveConnectionData(deviceHandle, data);

      } else {
        Model.Log.w(TAG, "didReceiveConnectionData()" +
                   " control: null, deviceHandle: " + deviceHandle + ", length: " + data.length);
      }
    });
  }

  @Override
  public void didRemovePairedDevice(final Device device) {
    this.handler.post(() -> {
      if (!this.didBindPairing) {
        Model.Log.w(TAG, "didRemovePairedDevice() didBindPairing: false, device: " + device);
        return;
      }

      Model.Log.i(TAG, "didRemovePairedDevice() device: " + device);
      final String serialNumber = device.getSerialNumber();
      final DeviceControl control = this.controls.get(serialNumber);

      if (control != null) {
        // Removal is deferred: the control is only marked here, and update deletes it and notifies
        // both observer lists.
        control.setShouldBeRemoved(true);
        update();

      } else {
        Model.Log.w(TAG, "didRemovePairedDevice() control: null, device: " + device);
      }
    });
  }
  //endregion

  //region Public methods
  /**
   * Bind observer
   *
   * @param observer observer
   * @return true if success, false otherwise
   */
  public boolean bindObserver(final ConnectionObserver observer) {
    if (this.observers.contains(observer)) {
      Model.Log.w(TAG, "bindObserver() contains: true, observer: " + observer);
      return true;
    }

    Model.Log.i(TAG, "bindObserver() observer: " + observer);

    final List<Device> devices = new ArrayList<>();

    for (final DeviceControl control : this.controls.values()) {
      devices.add(control.getDevice());
    }

    // The UI State must be initialized inmediately
    final boolean initialize = observer.initializeDevices(devices);

    if (initialize) {
      this.bindContext++;
      this.observers.add(observer);
      return true;
    }

    Model.Log.e(TAG, "bindObserver() initialize: false");
    return false;
  }

  public void connect(final Device device) {
    final DeviceControl control = this.controls.get(device.getSerialNumber());

    if (control != null) {
      Model.Log.i(TAG, "connect() device: " + device);
      control.setShouldBeConnected(true);
      this.handler.post(this::update);
    } else {
      Model.Log.e(TAG, "connect() control: null, device: " + device);
    }
  }

  /**
   * The flag is kept for later update passes, where it decides between rebooting and
   * disconnecting.
   */
  public void connectAll(final boolean fromFittingSoftware) {
    Model.Log.i(TAG, "connectAll() fromFittingSoftware: " + fromFittingSoftware);
    this.fromFittingSoftware = fromFittingSoftware;

    for (final DeviceControl control : this.controls.values()) {
      control.setShouldBeConnected(true);
    }

    this.handler.post(this::update);
  }

  public void disconnect(final Device device) {
    final DeviceControl control = this.controls.get(device.getSerialNumber());

    if (control != null) {
      Model.Log.i(TAG, "disconnect() device: " + device);
      control.setShouldBeConnected(false);
      this.handler.post(this::update);
    } else {
      Model.Log.w(TAG, "disconnect() control: null, device: " + device);
    }
  }

  public void disconnectAll() {
    Model.Log.i(TAG, "disconnectAll()");

    for (final DeviceControl control : this.controls.values()) {
      control.setShouldBeConnected(false);
    }

    this.handler.post(this::update);
  }

  @Override
  public boolean initializePairing(final List<Device> devices) {
    Model.Log.i(TAG, "initializePairing() devices: " + devices);

    // Builds a new table and then swaps it in whole; each device gets the next handle.
    final Hashtable<String, DeviceControl> controls = new Hashtable<>();

    for (final Device device : devices) {
      final String serialNumber = device.getSerialNumber();
      this.deviceHandle++;
      final DeviceControl control =
          new DeviceControl(this.manager, device.clone(), this.deviceHandle);
      controls.put(serialNumber, control);
    }

    this.controls = controls;

    // Always reports success.
    return true;
  }

  public void rebootHd(final int deviceHandle) {
    final DeviceControl control = getControl(deviceHandle);

    if (control != null) {
      Model.Log.i(TAG, "rebootHd() deviceHandle: " + deviceHandle);
      // Calls the manager directly with the handle; the control's state is not changed here.
      this.manager.rebootHd(deviceHandle);

    } else {
      Model.Log.w(TAG, "rebootHd() control: null, deviceHandle: " + deviceHandle);
    }
  }

  /**
   * Register observer
   *
   * @param observer observer
   * @return true if success, false otherwise
   */
  public boolean registerObserver(final ConnectionObserver observer) {
    Model.Log.i(TAG, "registerObserver() observer=" + observer);
    // Unlike bindObserver, this does not touch bindContext, so it neither cancels nor delays a
    // pending unbind.
    if (this.registeredObservers.contains(observer)) {
      Model.Log.w(TAG, "registerObserver() contains: true, observer: " + observer);
      return true;
    }

    final List<Device> devices = new ArrayList<>();

    for (final DeviceControl control : this.controls.values()) {
      devices.add(control.getDevice());
    }

    // The UI State must be initialized inmediately
    final boolean initialize = observer.initializeDevices(devices);

    if (initialize) {
      this.registeredObservers.add(observer);
      return true;
    }

    Model.Log.e(TAG, "registerObserver() initialize: false");
    return false;
  }

  public void sendData(final int deviceHandle, final byte[] data) {
    final DeviceControl control = getControl(deviceHandle);

    if (control != null) {
      this.manager.send(deviceHandle, data);

    } else {
      Model.Log.w(TAG, "sendData()" +
                 " control: null, deviceHandle: " + deviceHandle + ", length: " + data.length);
    }
  }

  public void setMediator(FittingMediator mediator) {
    this.mediator = mediator;
  }

  public boolean unbindObserver(final ConnectionObserver observer) {
    final boolean isContained = this.observers.contains(observer);

    if (isContained) {
      Model.Log.i(TAG, "unbindObserver()");
      this.observers.remove(observer);
      // Schedules the delayed disconnect if this was the last bound observer.
      updateUnbind();
    } else {
      Model.Log.w(TAG, "unbindObserver() contains: false, observer=" + observer);
    }

    // Returns false whether or not the observer was removed.
    return false;
  }

  /**
   * Unregister observer
   *
   * @param observer observer
   * @return always false
   */
  public boolean unregisterObserver(final ConnectionObserver observer) {
    final boolean isContained = this.registeredObservers.contains(observer);
    if (isContained) {
      Model.Log.i(TAG, "unregisterObserver()");
      this.registeredObservers.remove(observer);
    } else {
      Model.Log.w(TAG, "unregisterObserver() contains: false observer: " + observer);
    }
    // Returns false whether or not the observer was removed.
    return false;
  }

  //endregion
}
