/*
 * Adapts the Android Bluetooth adapter and LE scanner to the BluetoothStackAdapter interface, and
 * reports failures by filling a BluetoothStackAdapterError instead of throwing. Public calls
 * synchronize on a lock shared with the caller and check BLUETOOTH_CONNECT on Android 12 and later
 * before acting on the system adapter. A BLE scan runs from startBleScan to stopBleScan, and the
 * stored BleScanCallback marks a scan as running. The inner ScanCallback turns each ScanResult
 * into a BleScanResult, flattening its manufacturer data into one byte array before passing it on.
 */
package com.galvemex.mobilecore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.galvemex.mobilecore.broadcastreceivers.BluetoothAdapterReceiver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class BluetoothStackAdapterImpl implements BluetoothStackAdapter {
    private static final String TAG = "BTStackAdapterImpl";
    /**
     * Null when the device has no Bluetooth adapter, in which case getAdapterState reports
     * NOT_PRESENT.
     */
    private final BluetoothAdapter nativeAndroidBTAdapter;
    /**
     * Created only when an adapter exists; initialize registers or unregisters the adapter state
     * callback through it.
     */
    private BluetoothAdapterReceiver adapterStateBroadcastReceiver;
    /**
     * Set by startBleScan and cleared by stopBleScan. While it is non-null, startBleScan refuses
     * another scan, and the scan callbacks forward results and failures only while it is set.
     */
    private BleScanCallback cppBleScanCallback;
    private final LogService logService;
    private final Context context;
    /**
     * Lock supplied by the caller and held by every adapter method here except startBtDiscovery
     * and stopBtDiscovery; the scan callbacks below run without it.
     */
    private final Object globalApiLock;

    public BluetoothStackAdapterImpl(LogService logService, Context context, Object globalApiLock) {
        // This class logs through a LogServiceExImpl wrapper, while the receiver created below
        // gets the unwrapped log service.
        this.logService = new LogServiceExImpl(logService);
        this.context = context;
        this.globalApiLock = globalApiLock;
        this.nativeAndroidBTAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.nativeAndroidBTAdapter != null) {
            // Seeds the receiver with STATE_ON or STATE_OFF, taken from the adapter's enabled flag
            // at construction time.
            adapterStateBroadcastReceiver = new BluetoothAdapterReceiver(logService, context, this.nativeAndroidBTAdapter.isEnabled() ?
                        BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        }
    }

    /**
     * One callback instance is passed to both startScan and stopScan. The scanner finds the scan
     * to stop by this object, so it has to stay the same instance.
     */
    private final ScanCallback scanCallback = new ScanCallback() {

        // Turns a BluetoothDevice type constant into a short label for the debug log; any value
        // other than the four known constants gives "invalid".
        private String decodeType(int type) {
            switch (type) {
                case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                    return "classic";
                case BluetoothDevice.DEVICE_TYPE_LE:
                    return "le";
                case BluetoothDevice.DEVICE_TYPE_DUAL:
                    return "dual";
                case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
                    return "unknown";
                default:
                    return "invalid";
            }
        }
        @Override
        public void onScanFailed(int errorCode) {
            logService.error(TAG, String.format(Locale.ROOT,"errorCode: %d", errorCode));
            if (cppBleScanCallback != null) {
                BleScanError cppBleScanError;
                // Maps the Android scan failure codes onto BleScanError; any code not listed
                // becomes UNDEFINED.
                switch (errorCode) {
                    case SCAN_FAILED_ALREADY_STARTED:
                        cppBleScanError = BleScanError.ALREADY_STARTED;
                        break;

                    case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                        cppBleScanError = BleScanError.APPLICATION_REGISTRATION_FAILED;
                        break;

                    case SCAN_FAILED_FEATURE_UNSUPPORTED:
                        cppBleScanError = BleScanError.FEATURE_UNSUPPORTED;
                        break;

                    case SCAN_FAILED_INTERNAL_ERROR:
                        cppBleScanError = BleScanError.INTERNAL_ERROR;
                        break;
                    default:
                        cppBleScanError = BleScanError.UNDEFINED;
                        break;
                }

                cppBleScanCallback.onBleScanFailed(cppBleScanError);
            } else {
                logService.error(TAG, "cppBleScanCallback is null");
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.S)
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Without BLUETOOTH_CONNECT the result is dropped, with no log entry and nothing
            // forwarded.
            if (!checkPermission()) {
                return;
            }

            final SparseArray<byte[]> manufacturerData = result.getScanRecord().getManufacturerSpecificData();
            // Stays empty if the conversion throws, so the result is still forwarded, just without
            // manufacturer data.
            byte[] byteManufacturerData = new byte[0];
            try {
                byteManufacturerData = convertManufacturerData(manufacturerData);
            } catch (IOException e) {
                e.printStackTrace();
            }

            logService.debug(TAG, String.format(Locale.ROOT,"bdaddr: %s, data: %s, rssi: %d, type: %s",
                    result.getDevice().getAddress(), formatBytesAsHex(byteManufacturerData),result.getRssi(), decodeType(result.getDevice().getType())));

            DeviceAddress deviceAddress = new DeviceAddressImpl(result.getDevice().getAddress());
            // The advertised name comes from the scan record rather than the BluetoothDevice, and
            // is null when the advertisement carries no name.
            BleScanResult bleScanResult = new BleScanResultImpl(result.getScanRecord().getDeviceName(),
                    deviceAddress,
                    byteManufacturerData, result.getRssi());

            // Once stopBleScan has cleared the callback, results still in flight reach the else
            // branch and are only logged.
            if (cppBleScanCallback != null) {
                cppBleScanCallback.onBleScanResult(bleScanResult);
            } else {
                logService.error(TAG, "cppBleScanCallback is null");
            }
        }
    };

    private String formatBytesAsHex(byte[] byteManufacturerData) {
        return bytesToHex(byteManufacturerData);
    }
    /**
     * Each byte becomes two uppercase hex digits, high nibble first, behind a 0x prefix. For
     * example, 0xAB gives v = 171, v >>> 4 = 10 -> 'A' and v & 0x0F = 11 -> 'B', so bytes {0x01,
     * 0xAB} give "0x01AB". An empty array gives "" rather than "0x".
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so both indexes into
            // hexArray stay within 0..15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return hexChars.length == 0 ? "" : "0x" + new String(hexChars);
    }
    final private static char[] hexArray = "0123456789ABCDEF".toCharArray();

    @RequiresApi(api = Build.VERSION_CODES.S)
    private boolean checkPermission() {
        // Before Android 12 there is no runtime BLUETOOTH_CONNECT permission, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            return true;
        return context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
    }

    private byte[] convertManufacturerData(SparseArray<byte[]> manufacturerData) throws IOException {
        return sparseArrayToBytes(manufacturerData);
    }

    // Each entry is written as the little-endian 16-bit company id followed by its data.
    private byte[] sparseArrayToBytes(SparseArray<byte[]> array) throws IOException {
        // Entries come out in SparseArray index order, which is ascending key order. For example,
        // id 0x1234 with data {0xAA} becomes 34 12 AA, and only the low 16 bits of each id are
        // kept. An empty array yields an empty result.
        int size = array.size();
        byte[] result = new byte[0];

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (int i = 0; i < size; i++) {
            int companyId = array.keyAt(i);
            byte[] companyData = array.valueAt(i);
            outputStream.write((byte)(companyId));
            outputStream.write((byte)(companyId >> 8));
            outputStream.write(companyData);
        }
        result = outputStream.toByteArray();

        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void disableAdapter(BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.DISABLE_ADAPTER_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // A false return means the request was rejected at once; true only means that
            // switching off has begun, and the final state arrives later.
            if (!nativeAndroidBTAdapter.disable()) {
                error.set(BluetoothStackAdapterErrorType.DISABLE_ADAPTER_FAILED, "Immediate error when disabling BT adapter");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void enableAdapter(BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.ENABLE_ADAPTER_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // As in disableAdapter, true only means the switch-on request was accepted, not that
            // the adapter is already on.
            if (!nativeAndroidBTAdapter.enable()) {
                error.set(BluetoothStackAdapterErrorType.ENABLE_ADAPTER_FAILED, "Immediate error when enabling BT adapter");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public BluetoothAdapterState getAdapterState() {
        synchronized (globalApiLock) {
            BluetoothAdapterState adapterState;
            // The absent-adapter case is checked before the permission, so a device without
            // Bluetooth reads NOT_PRESENT even without BLUETOOTH_CONNECT.
            if (nativeAndroidBTAdapter == null) {
                logService.debug(TAG, "NOTPRESENT");
                return BluetoothAdapterState.NOT_PRESENT;
            }

            if (!checkPermission()) {
                logService.error(TAG, "BLUETOOTH_CONNECT permission not granted");
                return BluetoothAdapterState.UNAUTHORIZED;
            }

            if (nativeAndroidBTAdapter.isEnabled()) {
                adapterState = BluetoothAdapterState.ENABLED;
            } else {
                adapterState = BluetoothAdapterState.DISABLED;
            }

            logService.debug(TAG, adapterState.toString());
            return adapterState;
        }
    }

    @Override
    public void initialize(BluetoothAdapterCallback bluetoothAdapterCallback, BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            try {
                // A non-null callback subscribes to adapter state changes, and passing null
                // unsubscribes, so the same call sets up and tears down.
                if (bluetoothAdapterCallback != null) {
                    logService.debug(TAG, "registerBluetoothAdapterStateChangeIntentFilter(callback)");
                    adapterStateBroadcastReceiver.registerBluetoothAdapterStateChangeIntentFilter(bluetoothAdapterCallback);
                } else {
                    logService.debug(TAG, "unregisterBluetoothAdapterStateChangeIntentFilter(callback)");
                    adapterStateBroadcastReceiver.unregisterBluetoothAdapterStateChangeIntentFilter();
                }
            }catch (RuntimeException e) {
                // Any RuntimeException from registering or unregistering is reported with its
                // message, which may be null.
                error.set(BluetoothStackAdapterErrorType.INITIALIZE_ADAPTER_FAILED, e.getMessage());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public boolean isAdapterStateChangeSupported() {
        synchronized (globalApiLock) {
            logService.debug(TAG, "");
            // State-change support is reported as whether BLUETOOTH_CONNECT is granted, which is
            // always true before Android 12.
            return checkPermission();
        }
    }

    @Override
    public boolean isPairingSupported() {
        synchronized (globalApiLock) {
            logService.info(TAG, "");
            return true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void startBleScan(BleScanCallback cppBleScanCallback, BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // A stored callback means a scan is already running; this runs after the permission
            // check, so a missing permission is reported first.
            if (this.cppBleScanCallback != null) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BleScan is ongoing");
                return;
            }

            // getBluetoothLeScanner returns null while Bluetooth is off. The callback is stored
            // only after this check, so a failed start leaves no scan marked as running.
            BluetoothLeScanner nativeBTLeScanner = nativeAndroidBTAdapter.getBluetoothLeScanner();
            if (nativeBTLeScanner == null) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "nativeBluetoothLeScanner is null");
                return;
            }
            this.cppBleScanCallback = cppBleScanCallback;

            // LOW_LATENCY scans at the highest duty cycle, trading battery use for quicker
            // results.
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();

            ArrayList<ScanFilter> filters = new ArrayList<>();

            // Only advertisements with manufacturer-specific data under id 642 pass; the empty
            // data array sets no byte pattern, so any payload under that id matches.
            ScanFilter deviceScanFilter = new ScanFilter.Builder()
                    .setManufacturerData(642, new byte[0])
                    .build();
            filters.add(deviceScanFilter);

            nativeBTLeScanner.startScan(filters, settings, scanCallback);
        }
    }

    @Override
    public void startBtDiscovery(BtDiscoveryCallback callback) {
        logService.info(TAG, "");
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void stopBleScan(BluetoothStackAdapterError error) {
        synchronized (globalApiLock) {
            logService.info(TAG, "");

            if (!checkPermission()) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "BLUETOOTH_CONNECT permission not granted");
                return;
            }

            // Cleared before the scanner lookup, so even when the scanner is unavailable the scan
            // is no longer marked as running and startBleScan can be called again.
            cppBleScanCallback = null;
            BluetoothLeScanner nativeBTLeScanner = nativeAndroidBTAdapter.getBluetoothLeScanner();
            if (nativeBTLeScanner == null) {
                error.set(BluetoothStackAdapterErrorType.BLE_SCAN_FAILED, "nativeBluetoothLeScanner is null");
                return;
            }

            // Stops the scan tied to the shared scanCallback instance.
            nativeBTLeScanner.stopScan(scanCallback);
        }
    }

    @Override
    public void stopBtDiscovery() {
        logService.info(TAG, "");
    }
}
