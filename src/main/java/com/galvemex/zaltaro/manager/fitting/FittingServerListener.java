package com.galvemex.zaltaro.manager.fitting;

import com.galvemex.zaltaro.common.dto.FittingStatus;

import java.util.List;

/**
 * Serves the fitting software's requests: the connected device handles, a reboot and the data to
 * send to a device.
 */
public interface FittingServerListener {
    void didChangeState(FittingStatus status);

    List<Integer> deviceHandles();

    void didReceiveData(int deviceHandle, byte[] data);

    void rebootHd(int deviceHandle);
}
