/*
 * Connects device monitoring to the manager by building a MonitoringBridge from an inner delegate,
 * the service handler and an InfoDbGlueForMonitoring wrapped around the given InfoDbGlue. Callers
 * hand the bridge the left and right devices, then request rendezvous-ID reads. Results come back
 * through the delegate, which turns them into RendezvousIdRead values keyed the same way. A read
 * made with a per-call listener queues an entry, and each result callback takes the oldest entry.
 * When nothing is queued, the result goes to every registered MonitoringListener. Of the delegate
 * callbacks, only the rendezvous-ID one passes data on.
 */
package com.galvemex.zaltaro.manager.mobilecore;

import android.os.Handler;

import com.galvemex.mobilecore.Device;
import com.galvemex.monitoring.MOActivityLog;
import com.galvemex.monitoring.MOAutoonstate;
import com.galvemex.monitoring.MOBatterystate;
import com.galvemex.monitoring.MOCountryCode;
import com.galvemex.monitoring.MODeviceActivityDataConsentRecord;
import com.galvemex.monitoring.MODeviceActivityDataConsentWriteResult;
import com.galvemex.monitoring.MODeviceFeature;
import com.galvemex.monitoring.MODeviceImplantConditioningResults;
import com.galvemex.monitoring.MODeviceImplantImpedancesMeasurementResults;
import com.galvemex.monitoring.MODeviceResult;
import com.galvemex.monitoring.MODeviceRogerLicenseInfo;
import com.galvemex.monitoring.MODeviceTapSensitivityResponse;
import com.galvemex.monitoring.MODoubleTapControl;
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech;
import com.galvemex.monitoring.MOImplantConfiguration;
import com.galvemex.monitoring.MOImplantIcsId;
import com.galvemex.monitoring.MOImplantLockInfo;
import com.galvemex.monitoring.MOJsonString;
import com.galvemex.monitoring.MOLastReadChargingPeriodSeqNo;
import com.galvemex.monitoring.MOLastReadIntervalLoggingSeqNo;
import com.galvemex.monitoring.MORendezvousId;
import com.galvemex.monitoring.MOWearingtime;
import com.galvemex.monitoring.MonitoringBridge;
import com.galvemex.zaltaro.common.dto.RendezvousIdRead;
import com.galvemex.zaltaro.common.utils.Manager;
import com.galvemex.zaltaro.manager.mobilecore.infodata.InfoDbGlue;
import com.galvemex.zaltaro.manager.mobilecore.infodata.InfoDbGlueForMonitoring;
import com.galvemex.zaltaro.manager.monitoring.MonitoringListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;

public class MonitoringHelper {

    private final static String TAG = MonitoringHelper.class.getSimpleName();
    /**
     * Created once in the constructor and used for every device call. Its callbacks reach this
     * helper through the delegate.
     */
    private final MonitoringBridge monitoringBridge;
    /**
     * Used only when a rendezvous-ID result arrives and no per-call entry is waiting. Duplicates
     * are not filtered, so a listener added twice is called twice per result.
     */
    private final List<MonitoringListener> monitoringListeners = new ArrayList<>();

    /**
     * Used as a FIFO queue: add puts entries at the tail and poll takes them from the head.
     * Results are matched to requests only by order of arrival, not by device.
     */
    final Queue<RendezvousIdListenerEntry> rendezvousIdListenerQueue = new ConcurrentLinkedDeque<>();

    /**
     * The delegate is built first because the bridge needs it. As an inner class, it reaches the
     * listener list and the queue through this helper.
     */
    public MonitoringHelper(Handler serviceHandler, final InfoDbGlue infoDbGlue) {
        ManagerMonitoringDelegate delegate = new ManagerMonitoringDelegate();
        monitoringBridge = new MonitoringBridge(delegate, serviceHandler, new InfoDbGlueForMonitoring(infoDbGlue));
    }

    /**
     * Listeners are called in the order they were added.
     */
    public void addListener(MonitoringListener listener) {
        monitoringListeners.add(listener);
    }

    /**
     * Passes both devices to the bridge unchanged; this helper keeps no reference to them.
     */
    public void storeDevicesForMonitoring(Device leftDevice, Device rightDevice) {
        Manager.Log.d(TAG, "storeDevicesForMonitoring:");
        monitoringBridge.storeDevicesForMonitoring(leftDevice, rightDevice);
    }

    /**
     * Queues no entry. Its result goes to all MonitoringListeners, unless a per-call entry is
     * still waiting, in which case that entry's listener takes it.
     */
    public void readRendezvousId() {
        monitoringBridge.readRendezvousId();

    }

    /**
     * The entry is queued before the bridge call so it is already present if the result arrives
     * during or soon after the call. The device is not sent to the bridge; it is only handed back
     * to the listener.
     */
    public void readRendezvousId(final Device device, final RendezvousIdListener rendezvousIdListener) {
        Manager.Log.d(TAG, "readRendezvousId:");
        rendezvousIdListenerQueue.add(new RendezvousIdListenerEntry(device, rendezvousIdListener));
        monitoringBridge.readRendezvousId();
    }

    /**
     * {@link MonitoringBridge.MonitoringDelegate} implementation forwarding calls received from monitoring service to the listeners.
     */
    public class ManagerMonitoringDelegate implements MonitoringBridge.MonitoringDelegate {

        /**
         * Private, so only MonitoringHelper can create the delegate passed to the bridge.
         */
        private ManagerMonitoringDelegate() {
        }

        @Override
        public void didReadAutoonState(Map<String, MOAutoonstate> map) {

        }

        @Override
        public void didWriteAutoonState(Map<String, MOAutoonstate> map) {

        }

        @Override
        public void didReadActivityLog(Map<String, MOActivityLog> map) {

        }

        @Override
        public void didReadChargingPeriodActivityLog(Map<String, MOActivityLog> map) {

            Manager.Log.w(TAG, "didReadChargingPeriodActivityLog not implemented yet");
        }

        @Override
        public void didReadIntervalLoggingActivityLog(Map<String, MOActivityLog> map) {

            Manager.Log.w(TAG, "didReadIntervalLoggingActivityLog not implemented yet");
        }

        @Override
        public void didMarkLastActivityLogAsRead(Map<String, MODeviceResult> map) {

            Manager.Log.w(TAG, "didMarkLastActivityLogAsRead not implemented yet");
        }

        @Override
        public void didReadBatteryState(Map<String, MOBatterystate> map) {

        }

        @Override
        public void didReadBatteryStateJson(Map<String, MOJsonString> map) {

        }

        @Override
        public void onStringReceived(String s) {

        }

        @Override
        public void didReadHistateJson(Map<String, MOJsonString> map) {

        }

        @Override
        public void didReadSelfTestInfoJson(Map<String, MOJsonString> map) {

        }

        @Override
        public void didReadErrorReportingJson(Map<String, MOJsonString> map) {

        }

        @Override
        public void didReadWearingtime(Map<String, MOWearingtime> map) {

        }

        @Override
        public void didReadWearingtimeJson(Map<String, MOJsonString> map) {

        }

        @Override
        public void didReadTapSensitivity(Map<String, MODeviceTapSensitivityResponse> map) {

            Manager.Log.w(TAG, "didReadTapSensitivity not implemented yet");
        }

        @Override
        public void didWriteTapSensitivity(Map<String, MODeviceTapSensitivityResponse> map) {

            Manager.Log.w(TAG, "didWriteTapSensitivity not implemented yet");
        }

        @Override
        public void didReadAvailableFeatures(Map<String, MODeviceFeature> map) {

        }

        @Override
        public void didReadCountryCode(Map<String, MOCountryCode> map) {

        }

        @Override
        public void didReadHfpSupportWideBandSpeech(Map<String, MOHfpSupportWideBandSpeech> map) {

        }

        @Override
        public void didWriteHfpSupportWideBandSpeech(Map<String, MOHfpSupportWideBandSpeech> map) {

        }

        @Override
        public void didReadDoubleTapControl(Map<String, MODoubleTapControl> map) {

        }

        @Override
        public void didWriteDoubleTapControl(Map<String, MODoubleTapControl> map) {

        }

        @Override
        public void didMeasureImplantImpedances(Map<String, MODeviceImplantImpedancesMeasurementResults> map) {

        }

        @Override
        public void didRunImplantConditioning(Map<String, MODeviceImplantConditioningResults> map) {

        }

        @Override
        public void didCancelImplantOperation(Map<String, MODeviceResult> map) {

        }

        @Override
        public void didWriteBootTimestamp(Map<String, MODeviceResult> map) {

        }

        @Override
        public void didDisableIBeaconUntilNextReboot(Map<String, MODeviceResult> map) {

            Manager.Log.w(TAG, "didDisableIBeaconUntilNextReboot not implemented yet");
        }

        @Override
        public void didReadImplantIcsId(Map<String, MOImplantIcsId> map) {

            Manager.Log.w(TAG, "didReadImplantIcsId not implemented yet");
        }

        @Override
        public void didReadLastReadChargingPeriodSeqNo(Map<String, MOLastReadChargingPeriodSeqNo> map) {

            Manager.Log.w(TAG, "didReadLastReadChargingPeriodSeqNo not implemented yet");
        }

        @Override
        public void didReadLastReadIntervalLoggingSeqNo(Map<String, MOLastReadIntervalLoggingSeqNo> map) {

            Manager.Log.w(TAG, "didReadLastReadIntervalLoggingSeqNo not implemented yet");
        }

        @Override
        public void didWriteLastReadSeqNo(Map<String, Boolean> map) {

        }

        @Override
        public void didWriteLastReadChargingPeriodSeqNo(Map<String, MOLastReadChargingPeriodSeqNo> map) {

            Manager.Log.w(TAG, "didWriteLastReadChargingPeriodSeqNo not implemented yet");
        }

        @Override
        public void didWriteLastReadIntervalLoggingSeqNo(Map<String, MOLastReadIntervalLoggingSeqNo> map) {

            Manager.Log.w(TAG, "didWriteLastReadIntervalLoggingSeqNo not implemented yet");
        }

        @Override
        public void didReadImplantConfiguration(Map<String, MOImplantConfiguration> map) {

        }

        @Override
        public void didReadImplantLockInfo(Map<String, MOImplantLockInfo> map) {

        }

        @Override
        public void didAddDevice(Map<String, MODeviceResult> map) {

        }

        /**
         * Copies each key and its rendezvous ID and error flag into a new map, so receivers never
         * see the monitoring types. For example, a result with two keys becomes a two-entry map
         * with the same keys. An empty result still produces an empty map, which is still
         * delivered.
         */
        @Override
        public void didReadRendezvousId(Map<String, MORendezvousId> map) {
            Map<String, RendezvousIdRead> rendezvousIdRead = new HashMap<>();
            for (Map.Entry<String, MORendezvousId> entry : map.entrySet()) {
                MORendezvousId result = entry.getValue();
                rendezvousIdRead.put(entry.getKey(), new RendezvousIdRead(result.getRendezvousId(), result.getHasError()));
            }

            // poll removes the head entry or returns null when the queue is empty, so each
            // callback uses at most one entry. If reads A then B were queued, the first result
            // goes to A and the second to B.
            RendezvousIdListenerEntry rendezvousIdListenerEntry = rendezvousIdListenerQueue.poll();

            if (rendezvousIdListenerEntry != null) {
                // The device handed back is the one given with the request, not one taken from the
                // result map.
                rendezvousIdListenerEntry.getRendezvousIdListener().readRendezvousIdCompleted(rendezvousIdListenerEntry.getDevice(), rendezvousIdRead);
            } else {
                // Broadcast path: with no queued entry, every registered listener gets the same
                // map instance.
                for (MonitoringListener listener : monitoringListeners) {
                    listener.readRendezvousIdCompleted(rendezvousIdRead);
                }
            }
        }

        @Override
        public void didReadRogerLicenseInfo(Map<String, MODeviceRogerLicenseInfo> map) {

            Manager.Log.w(TAG, "didReadRogerLicenseInfo not implemented yet");
        }

        @Override
        public void didReadActivityDataConsentRecord(Map<String, MODeviceActivityDataConsentRecord> map) {

            Manager.Log.w(TAG, "didReadActivityDataConsentRecord not implemented yet");
        }

        @Override
        public void didWithdrawActivityDataConsentRecord(Map<String, MODeviceActivityDataConsentWriteResult> map) {

            Manager.Log.w(TAG, "didWithdrawActivityDataConsentRecord not implemented yet");
        }

        @Override
        public void didGiveActivityDataConsentRecord(Map<String, MODeviceActivityDataConsentWriteResult> map) {

            Manager.Log.w(TAG, "didGiveActivityDataConsentRecord not implemented yet");
        }
    }

    /**
     * Callback for a single read started with readRendezvousId(Device, RendezvousIdListener). It
     * gets the requesting device back together with the converted results.
     */
    public interface RendezvousIdListener {
        void readRendezvousIdCompleted(Device device, Map<String, RendezvousIdRead> rendezvousIdRead);
    }

    /**
     * Immutable pair holding the requesting device and the listener to notify, both set once in
     * the constructor.
     */
    public static class RendezvousIdListenerEntry {

        private final Device device;
        private final RendezvousIdListener rendezvousIdListener;

        public RendezvousIdListenerEntry(Device device, RendezvousIdListener rendezvousIdListener) {
            this.device = device;
            this.rendezvousIdListener = rendezvousIdListener;
        }

        public Device getDevice() {
            return device;
        }

        public RendezvousIdListener getRendezvousIdListener() {
            return rendezvousIdListener;
        }
    }
}
