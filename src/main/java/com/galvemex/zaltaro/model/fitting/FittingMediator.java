/*
 * Mediates between a device connection and a FittingClient. It relays data in both directions only
 * for handles of connected devices and reports traffic, reboots and disconnects to a Session.
 * starting() binds to the client first and, once the client reports STARTED, binds to the
 * connection as well. stopping() stops the device tracker and unbinds from both. Connection
 * callbacks are reposted to the main looper, ignored unless the connection is bound, and applied
 * to FittingDevices. When a device disconnects or is removed, its handle is passed to the client.
 * Client state changes update fittingClientState and are pushed to this mediator's own observers
 * through its observer model.
 */
package com.galvemex.zaltaro.model.fitting;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.zaltaro.model.connection.Connection;
import com.galvemex.zaltaro.model.connection.ConnectionObserver;
import com.galvemex.zaltaro.model.device.Device;

import java.util.List;

public class FittingMediator implements
		FittingObserver,
		ConnectionObserver,
		RSActivePassiveObserverModel.Delegate<FittingObserver> {

	private static final String TAG = "FittingMediator";

	/**
	 * Milliseconds returned by getStoppingDelayMs().
	 */
	private static final int DELAY = 200;

	/**
	 * Receives connect-attempt brackets, byte counts, reboots and disconnects, keyed by device
	 * serial number.
	 */
	public interface Session {
		void didDisconnectDevice(String serialNumber);
		void didReboot(String serialNumber);
		void didReceive(String serialNumber, int length);
		void didSend(String serialNumber, int length);
		void didStartConnect();
		void didStopConnect();
	}

	private final FittingDevices devices;
	private final Connection connection;
	private final FittingClient client;
	private final RSActivePassiveObserverModel<FittingObserver> model;
	private final Handler handler;

	/**
	 * Used without a null check by deviceHandles(), the data relays, rebootHd() and
	 * didChangeDevice(), so setSession() must be called first.
	 */
	private Session session;
	/**
	 * Set by initializeFittingState() when the client is bound and by didChangeFittingState()
	 * later on.
	 */
	private GeneralStatus.GeneralState fittingClientState;
	private boolean didBindConnection;
	private boolean didBindFittingClient;

	public FittingMediator(Connection connection, FittingClient client) {
		devices = new FittingDevices(connection);
		this.connection = connection;
		connection.setMediator(this);
		this.client = client;
		handler = new Handler(Looper.getMainLooper());
		model = new RSActivePassiveObserverModel<>(TAG, handler);
		model.setDelegate(this);
		fittingClientState = GeneralStatus.GeneralState.STOPPED;
	}

	@Override
	public boolean allStarted() {
		// Requires both bindings and a client in STARTED; allStopped() below considers only the
		// bindings.
		return didBindFittingClient &&
				fittingClientState == GeneralStatus.GeneralState.STARTED &&
				didBindConnection;
	}

	@Override
	public boolean allStopped() {
		return !didBindFittingClient && !didBindConnection;
	}

	public boolean bindObserver(FittingObserver observer) {
		return model.bind(observer);
	}

	public List<Integer> deviceHandles() {
		// Brackets the blocking wait in FittingDevices.deviceHandles(). Device updates reach it
		// only through main-looper posts, so calling this on the main thread would leave those
		// updates unprocessed during the wait.
		session.didStartConnect();
		List<Integer> list = devices.deviceHandles();
		session.didStopConnect();
		return list;
	}

	@Override
	public void didAddDevice(Device device) {
		handler.post(() -> {
			// After unbinding, callbacks that were already posted are ignored.
			if (!didBindConnection) {
				Model.Log.w(TAG, "didAddDevice() didBindConnection: false" +
						", device: " + device);
				return;
			}
			Model.Log.i(TAG, "didAddDevice() device: " + device);
			devices.didAddDevice(device);
		});
	}

	@Override
	public void didChange(GeneralStatus.GeneralState generalState) {
	}

	@Override
	public void didChangeDevice(Device device, String error) {
		handler.post(() -> {
			if (!didBindConnection) {
				Model.Log.w(TAG, "didChangeDevice() didBindConnection: false" +
						", device: " + device +
						", error: " + error);
				return;
			}
			Model.Log.i(TAG, "didChangeDevice() device: " + device + ", error: " + error);
			Integer deviceHandle = devices.didChangeDevice(device, error);
			// Non-null only for a device that is disconnecting, disconnected, or has an error
			// while tracking is started; the client is told first, then the session.
			if (deviceHandle != null) {
				client.didDisconnectDeviceHandle(deviceHandle);
				session.didDisconnectDevice(device.getSerialNumber());
			}
		});
	}

	@Override
	public void didChangeFittingState(GeneralStatus.GeneralState generalState, ZaltaRoError error) {
		handler.post(() -> {
			if (!didBindFittingClient) {
				Model.Log.w(TAG, "didChangeFittingState()" +
						" didBindFittingClient: false" +
						", generalState: " + generalState +
						", error: " + error);
				return;
			}
			Model.Log.i(TAG, "didChangeFittingState() generalState: " + generalState + ", error: " + error);
			ZaltaRoError updateError = error;
			switch (generalState) {
			case STOPPED:
			case STARTING:
			case STOPPING:
			case STARTED:
				// Recording STARTED lets a later starting() move on to binding the connection.
				fittingClientState = generalState;
				break;
			default:
				updateError = new ZaltaRoError(
						"generalState: " + generalState +
								", error: " + error
				);
				break;
			}
			model.update(updateError, false);
		});
	}

	/**
	 * Carries data from the connection to the client. The lookup gives null for unknown or
	 * unconnected handles and while tracking is stopped; in that case the data is dropped with a
	 * warning.
	 */
	public void didReceiveConnectionData(int deviceHandle, byte data[]) {
		String id = devices.getSerialNumber(deviceHandle);
		if (id != null) {
			client.sendData(deviceHandle, data);
			session.didReceive(id, data.length);
		} else {
			Model.Log.w(TAG, "didReceiveConnectionData() deviceHandle: " + deviceHandle + ", length: " + data.length);
		}
	}

	/**
	 * Carries data from the client to the connection, with the same connected-handle check as
	 * didReceiveConnectionData().
	 */
	public void didReceiveFittingData(int deviceHandle, byte data[]) {
		String id = devices.getSerialNumber(deviceHandle);
		if (id != null) {
			connection.sendData(deviceHandle, data);
			session.didSend(id, data.length);
		} else {
			Model.Log.w(TAG, "didReceiveFittingData() deviceHandle: " + deviceHandle + " length: " + data.length);
		}
	}

	@Override
	public void didRemoveDevice(Device device) {
		handler.post(() -> {
			if (!didBindConnection) {
				Model.Log.w(TAG, "didRemoveDevice() didBindConnection: false, device: " + device);
				return;
			}
			Model.Log.i(TAG, "didRemoveDevice() device: " + device);
			Integer deviceHandle = devices.didRemoveDevice(device);
			if (deviceHandle != null) {
				client.didDisconnectDeviceHandle(deviceHandle);
			}
		});
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#getStoppingDelayMs()
	 */
	@Override
	public int getStoppingDelayMs() {
		return DELAY;
	}

	@Override
	public boolean initialize(FittingObserver observer, GeneralStatus.GeneralState generalState) {
		switch (generalState) {
		case STOPPED:
		case STARTING:
		case STOPPING:
		case STARTED:
			return observer.initializeFittingState(generalState);
		default:
			Model.Log.e(TAG, "initialize() modelGeneralState=" + generalState);
			return false;
		}
	}

	@Override
	public boolean initializeDevices(List<Device> devices) {
		Model.Log.i(TAG, "initializeDevices() count: " + devices.size());
		// Returns false if tracking was already initialized and not yet stopped.
		return this.devices.initializeDevices(devices);
	}

	@Override
	public boolean initializeFittingState(GeneralStatus.GeneralState generalState) {
		switch (generalState) {
		case STOPPED:
		case STARTING:
		case STOPPING:
		case STARTED:
			Model.Log.i(TAG, "initializeFittingState() generalState: " + generalState);
			fittingClientState = generalState;
			return true;
		default:
			Model.Log.e(TAG, "initializeFittingState() generalState: " + generalState);
			return false;
		}
	}

	@Override
	public void notify(FittingObserver observer, GeneralStatus.GeneralState generalState, ZaltaRoError error) {
		switch (generalState) {
		case STOPPED:
		case STARTING:
		case STOPPING:
		case STARTED:
			observer.didChangeFittingState(generalState, error);
			break;
		default:
			Model.Log.e(TAG, "notify() modelGeneralState=" + generalState);
			break;
		}
	}

	public void rebootHd(int deviceHandle) {
		String id = devices.getSerialNumber(deviceHandle);
		if (id != null) {
			Model.Log.i(TAG, "rebootHd() deviceHandle: " + deviceHandle);
			connection.rebootHd(deviceHandle);
			session.didReboot(id);
		} else {
			Model.Log.w(TAG, "rebootHd() deviceHandle: " + deviceHandle);
		}
	}

	public void setSession(Session session) {
		this.session = session;
	}

	@Override
	public ZaltaRoError starting() {
		// Each successful bind calls starting() again to take the next step. From nothing bound,
		// the client is bound; the recursive call then returns null if the client is not yet
		// STARTED. A later call, made after STARTED, binds the connection, and its recursive call
		// returns null.
		if (didBindFittingClient && fittingClientState == GeneralStatus.GeneralState.STARTED && !didBindConnection) {
			didBindConnection = connection.bindObserver(this);
			if (didBindConnection) {
				return starting();
			} else {
				return new ZaltaRoError("Connection not bound");
			}
		}
		if (!didBindFittingClient) {
			didBindFittingClient = client.bindObserver(this);
			if (didBindFittingClient) {
				return starting();
			} else {
				return new ZaltaRoError("FittingClient not bound");
			}
		}
		return null;
	}

	@Override
	public void stopping() {
		// Stops tracking before unbinding, so a blocked deviceHandles() call wakes and returns an
		// empty list.
		devices.stop();
		if (didBindConnection) {
			didBindConnection = connection.unbindObserver(this);
		}
		if (didBindFittingClient) {
			didBindFittingClient = client.unbindObserver(this);
		}
	}

	/**
	 * Removes an observer from this mediator's own model.
	 */
	public boolean unbindObserver(FittingObserver observer) {
		return model.unbind(observer);
	}

}
