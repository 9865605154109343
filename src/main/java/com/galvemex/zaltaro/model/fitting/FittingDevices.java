/*
 * Tracks device snapshots keyed by serial number and reports which device handles are currently
 * connected. Updates are accepted only between initializeDevices() and stop(); outside that
 * window, queries return an empty list or null and updates are ignored. deviceHandles() blocks its
 * caller: if any device is not connected, it asks the connection to connect all devices. It then
 * waits on this object's monitor until each pending device is connected, removed, or has failed,
 * and every update and stop() wake it with notifyAll(). Clones of the passed devices are stored,
 * not the objects themselves.
 */
package com.galvemex.zaltaro.model.fitting;

import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.model.connection.Connection;
import com.galvemex.zaltaro.model.device.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FittingDevices {

	private static final String TAG = "FittingDevices";

	private final Connection connection;
	/**
	 * A later add or change for the same serial number replaces the stored entry.
	 */
	private final HashMap<String, Device> devices;
	private boolean started;

	public FittingDevices(Connection connection) {
		this.connection = connection;
		devices = new HashMap<>();
	}

	public List<Integer> deviceHandles() {
		synchronized (this) {
			ArrayList<Integer> list = new ArrayList<>();
			if (!started) {
				Model.Log.w(TAG, "deviceHandles() started: false");
				return list;
			}
			Model.Log.i(TAG, "deviceHandles()");
			// Snapshots of the devices still pending, taken as they looked when last checked.
			HashMap<String, Device> tmp = new HashMap<>();
			for (Device device : devices.values()) {
				if (device.getState() != Device.State.CONNECTED) {
					tmp.put(device.getSerialNumber(), device.clone());
				}
			}
			if (!tmp.isEmpty()) {
				connection.connectAll(true);
				// Wait until every pending device is connected, gone or has failed to connect
				while (started && !tmp.isEmpty()) {
					// wait() releases the monitor, which lets the add, change, remove and stop
					// methods run and call notifyAll().
					try {
						wait();
					} catch (InterruptedException e) {
						Model.Log.e(TAG, Model.Log.getStackTraceString(e));
					}
					// After stop() the loop condition is false, so the loop exits.
					if (!started) {
						continue;
					}
					// Iterates over a copy because tmp is changed inside the loop.
					List<Device> array = new ArrayList<>(tmp.values());
					for (Device device : array) {
						String id = device.getSerialNumber();
						Device tmpDevice = devices.get(id);
						// A pending device is settled when it has been removed, is now CONNECTED,
						// or is now DISCONNECTED after its snapshot showed another state, which
						// counts as a failed connect.
						if (tmpDevice == null ||
								tmpDevice.getState() == Device.State.CONNECTED ||
								(tmpDevice.getState() == Device.State.DISCONNECTED && device.getState() != Device.State.DISCONNECTED)) {
							tmp.remove(id);
							continue;
						}
						// A device last seen as DISCONNECTED that has moved on gets a fresh
						// snapshot, so a later return to DISCONNECTED counts as a failure instead
						// of leaving the wait running.
						if (tmpDevice.getState() != Device.State.DISCONNECTED &&
								device.getState() == Device.State.DISCONNECTED) {
							tmp.put(id, tmpDevice.clone());
						}
					}
				}
			}
			// If stop() ran during the wait, the result is an empty list.
			if (started) {
				for (Device device : devices.values()) {
					if (device.getState() == Device.State.CONNECTED) {
						list.add(device.getHandle());
					}
				}
			}
			return list;
		}
	}

	public void didAddDevice(Device device) {
		synchronized (this) {
			if (!started) {
				Model.Log.w(TAG,"didAddDevice() started: false, device: " + device);
				return;
			}
			Model.Log.i(TAG,"didAddDevice() device: " + device);
			devices.put(device.getSerialNumber(), device.clone());
			notifyAll();
		}
	}

	public Integer didChangeDevice(Device device, String error) {
		synchronized (this) {
			if (!started) {
				Model.Log.w(TAG, "didChangeDevice() started: false" +
						", device: " + device +
						", error: " + error);
				return null;
			}
			Model.Log.i(TAG, "didChangeDevice()" +
					" device: " + device +
					", error: " + error);
			devices.put(device.getSerialNumber(), device.clone());
			Integer handle = null;
			// A handle is returned for a device that is disconnecting, disconnected, or has an
			// error, so the caller can release it; otherwise null is returned.
			if (device.getState() == Device.State.DISCONNECTING ||
						device.getState() == Device.State.DISCONNECTED ||
						error != null) {
				handle = device.getHandle();
			}
			notifyAll();
			return handle;
		}
	}

	public Integer didRemoveDevice(Device device) {
		synchronized (this) {
			if (!started) {
				Model.Log.w(TAG,"didRemoveDevice() started: false, device: " + device);
				return null;
			}
			Model.Log.i(TAG,"didRemoveDevice() device: " + device);
			devices.remove(device.getSerialNumber());
			// Returns the handle of the passed device, even if no entry was stored for it.
			Integer handle = device.getHandle();
			notifyAll();
			return handle;
		}
	}

	public String getSerialNumber(int deviceHandle) {
		synchronized (this) {
			if (!started) {
				return null;
			}
			for (Device device : devices.values()) {
				if (device.getHandle() == deviceHandle) {
					// A matching handle on a device that is not connected gives null, so callers
					// drop traffic for it.
					if (device.getState() == Device.State.CONNECTED) {
						return device.getSerialNumber();
					}
					return null;
				}
			}
			return null;
		}
	}

	public boolean initializeDevices(List<Device> devices) {
		synchronized (this) {
			// A second initialization is refused until stop() has run.
			if (started) {
				Model.Log.w(TAG,"initializeDevices() started: true, devices: " + devices);
				return false;
			}
			Model.Log.i(TAG,"initializeDevices() devices: " + devices);
			this.devices.clear();
			for (Device device : devices) {
				this.devices.put(device.getSerialNumber(), device.clone());
			}
			started = true;
			return true;
		}
	}

	public void stop() {
		synchronized (this) {
			Model.Log.i(TAG, "stop()");
			// Clearing started and waking waiters ends any blocked deviceHandles() call with an
			// empty list.
			started = false;
			devices.clear();
			notifyAll();
		}
	}

}
