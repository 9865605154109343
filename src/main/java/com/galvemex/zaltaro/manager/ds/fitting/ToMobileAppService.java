package com.galvemex.zaltaro.manager.ds.fitting;

import android.util.Log;

import com.galvemex.mobileapps.fittingchannel.BinauralSynchronizationService;
import com.galvemex.mobileapps.fittingchannel.CapabilityService;
import com.galvemex.mobileapps.fittingchannel.ControlService;
import com.galvemex.mobileapps.fittingchannel.DeviceData;
import com.galvemex.mobileapps.fittingchannel.ErrorCode;
import com.galvemex.mobileapps.fittingchannel.ExclusiveAccessService;
import com.galvemex.mobileapps.fittingchannel.MobileAppException;
import com.galvemex.mobileapps.fittingchannel.RebootService;
import com.galvemex.mobileapps.fittingchannel.ToHiService;
import com.galvemex.zaltaro.common.dto.FittingStatus;
import com.galvemex.zaltaro.manager.fitting.FittingServerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ToMobileAppService implements
        BinauralSynchronizationService.Iface,
        CapabilityService.Iface,
        ControlService.Iface,
        ExclusiveAccessService.Iface,
        ToHiService.Iface,
        RebootService.Iface {
    private static final long RESPONSE_TIMEOUT_IN_MILLIS = TimeUnit.SECONDS.toMillis(5L);
    private final String TAG = "ToMobileAppService";
    public FittingServerListener fittingListener;

    /**
     * Every method dereferences the listener, so it must not be null.
     */
    public ToMobileAppService(FittingServerListener listener) {
        fittingListener = listener;
    }

    @Override
    public void CancelSynchronization(int deviceHandle) {
        Log.e(TAG, "CancelSynchronization() is not yet handled.");
    }

    @Override
    public void DisableExclusiveAccess(int handle) {
        Log.e(TAG, "DisableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void DisableSynchronization() {
        Log.e(TAG, "DisableSynchronization() is not yet handled.");
    }

    @Override
    public void EnableExclusiveAccess(int handle) {
        Log.e(TAG, "EnableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void EnableSynchronization(List<Integer> deviceBinauralPairs) {
        Log.e(TAG, "EnableSynchronization() is not yet handled.");
    }

    /**
     * Returns the device handles known to the fitting listener.
     */
    @Override
    public List<Integer> GetConnectedDevices() {
        Log.i(TAG, "GetConnectedDevices()");
        // Returns whatever list the listener gives, without copying it.
        return fittingListener.deviceHandles();
    }

    /**
     * Returns the services this side supports.
     *
     * @param services List of service prefixes offered by the caller; must contain NO and FHI
     * @return List of service prefixes supported here.
     */
    @Override public List<String> GetSetSupportedServices(List<String> services) throws MobileAppException {
        Log.i(TAG, "GetSetSupportedServices()");
        /* 1) check if the given services contain the NO and FHI ones */
        boolean foundNO = false, foundFHI = false;
        // Only exact, case-sensitive matches count. Other entries are ignored.
        for (String each : services) {
            if (0 == each.compareTo("NO")) { foundNO = true; }
            else if (0 == each.compareTo("FHI")) { foundFHI = true; }
        }
        // Both "NO" and "FHI" must be present. An empty list therefore also throws.
        if (!foundNO || !foundFHI) {
            // Throw an exception when missing at least one service.
            throw new MobileAppException(ErrorCode.SERVICE_NOT_SUPPORTED);
        }

        /* 2) return list of implemented services */
        ArrayList<String> returnServices = new ArrayList<>();

        returnServices.add("CA");	// capability
        returnServices.add("CO");	// control
        returnServices.add("THI");	// tinnitus & hyperacusis
        returnServices.add("RB");	// reboot

        return returnServices;
    }

    @Override
    public void Reboot(int deviceHandle) {
        Log.d(TAG, "Reboot(): deviceHandle=" + deviceHandle);
        fittingListener.rebootHd(deviceHandle);
    }

    /**
     * Forwards each received data payload to the fitting listener.
     *
     * @param deviceHandle 	the deviceHandle for the device
     * @param deviceData 	the data sets to forward
     */
    @Override
    public void SendDataToDevice(int deviceHandle, List<DeviceData> deviceData) {
        // A null deviceData list fails here, before anything is forwarded.
        Log.d(TAG, "SendDataToDevice(): deviceHandle=" + deviceHandle + " data.size=" + deviceData.size());

        // Each item is forwarded separately and in list order. An empty list forwards nothing but
        // still logs completion.
        for(DeviceData each : deviceData) {
            fittingListener.didReceiveData(deviceHandle, each.getPayload());
        }
        Log.i(TAG, "SendDataToDevice(): done for deviceHandle=" + deviceHandle);
    }

    public void didChangeState(FittingStatus status) {
        fittingListener.didChangeState(status);
    }
}
