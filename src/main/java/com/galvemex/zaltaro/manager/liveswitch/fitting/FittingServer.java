/*
 * Serves incoming Thrift requests from the peer over a LiveSwitchTransport and routes them by
 * multiplexed service name to the handler methods of this object. Those handlers forward device
 * data, reboots and device queries to a FittingServerListener. start() opens the transport, sets
 * started and runs run() on a new thread. run() processes one request per iteration until started
 * is cleared or processing throws. stop() clears the flag, closes the transport and waits on this
 * object's monitor until run() calls notifyAll on exit. Every run reports SERVER_LOOP STARTED
 * first and STOPPED last. On the error path a STOPPING status carrying the error comes in between.
 */
package com.galvemex.zaltaro.manager.liveswitch.fitting;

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
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.LoggingFacility;
import com.galvemex.zaltaro.manager.fitting.FittingServerListener;

import org.apache.thrift.protocol.TProtocol;

import transports.TransportAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TMultiplexedProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.TProcessor;

public class FittingServer implements FittingTransportListener, Runnable,
    BinauralSynchronizationService.Iface, CapabilityService.Iface, ControlService.Iface,
    ExclusiveAccessService.Iface, ToHiService.Iface, RebootService.Iface
{

    private final String TAG = "manager.liveswitch.FittingServer";

    /**
     * This is the loop condition of run(). start() sets it, and stop() or a processing exception
     * clears it.
     */
    private boolean started;
    private final FittingServerListener fittingServerListener;
    private final LiveSwitchTransport transport;
    private final TProcessor processor;
    /**
     * The same protocol serves as both input and output for process(), so replies go back over the
     * transport that delivered the request.
     */
    private final TProtocol protocol;
    private final LoggingFacility log;

    public FittingServer(
        FittingServerListener fittingServerListener,
        LiveSwitchTransport transport,
        LoggingFacility log)
    {
        this.log = log;
        this.fittingServerListener = fittingServerListener;
        this.transport = transport;

        // Register FittingServer as transport listener
        transport.addListener(this);

        // Create Thrift server required for multiplexing
        final TransportAdapter transportAdapter = new TransportAdapter(transport);
        this.protocol = new TBinaryProtocol(transportAdapter);

        final TMultiplexedProcessor multiplexedProcessor = new TMultiplexedProcessor();
        // Each name must match the prefix the peer puts on its calls for that service.
        multiplexedProcessor.registerProcessor("BS", new BinauralSynchronizationService.Processor<>(this));
        multiplexedProcessor.registerProcessor("CA", new CapabilityService.Processor<>(this));
        multiplexedProcessor.registerProcessor("CO", new ControlService.Processor<>(this));
        multiplexedProcessor.registerProcessor("EX", new ExclusiveAccessService.Processor<>(this));
        multiplexedProcessor.registerProcessor("THI", new ToHiService.Processor<>(this));
        multiplexedProcessor.registerProcessor("RB", new RebootService.Processor<>(this));

        this.processor = multiplexedProcessor;

    }

    /**
     * Notify the FittingServer that a state of the transport has changed
     */
    @Override
    public void didChangeState(final FittingStatus status) {
        // Transport status is passed on unchanged, on whichever thread the transport reports it.
        fittingServerListener.didChangeState(status);
    }

    /**
     * Processes incoming messages until the server is stopped or an error occurs
     */
    @Override
    public void run() {
        log.i(TAG, "run() start");
        fittingServerListener.didChangeState(new FittingStatus(
            FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STARTED, null));

        while (started) {
            try {
                // Reads one request, dispatches it to the matching handler below and writes the
                // reply. It blocks while waiting on the transport.
                processor.process(this.protocol, this.protocol);
            } catch (Exception e) {
                log.i(TAG, "run() exception: " + e.getMessage());

                // If the flag is still set, stop() did not cause this exception, so the loop
                // closes the transport itself. When stop() cleared the flag, it has already closed
                // it.
                if (started) {
                    transport.close();
                }

                // STOPPING carries the exception as its error. Clearing started afterwards ends
                // the loop after a single failure.
                fittingServerListener.didChangeState(new FittingStatus(
                    FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STOPPING,
                    new ZaltaRoError(e)));
                started = false;
            }
        }

        log.i(TAG, "run(): end");

        // Wake up a waiting stop()
        synchronized (this) {
            // stop() holds this monitor while it waits. wait() releases it, so run() can take it
            // here to wake stop().
            notifyAll();
        }

        // STOPPED is reported after the wake-up, so stop() may return before the listener sees it.
        fittingServerListener.didChangeState(new FittingStatus(
            FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STOPPED, null));
    }

    /**
     * Starts the transport and spawn a new server thread listening to incoming messages
     *
     */
    public void start(Map<String, Object> closeMessage, String authenticationToken, String roomId) {
        // A second start while running returns early, so only one loop thread exists per start.
        if (started) {
            // Already running
            return;
        }

        log.i(TAG, "start()");

        // The transport is opened before the flag is set and the thread starts, so the first
        // process() call reads from an open transport.
        transport.open();
        started = true;

        // Start a new server thread listening to incoming messages
        new Thread(this).start();
    }

    public void stop() {
        synchronized (this) {
        if (started) {
            log.i(TAG, "stop()");

            // The flag is cleared before closing, so the loop's catch block sees started false and
            // does not close the transport a second time.
            started = false;

            this.transport.close();

            try {
                // Wait for the server thread to end
                wait();
            }
            catch (Exception e) {
                log.w(TAG, " stop() exception: " + e.getMessage());
            }
        }
    }

    }

    @Override
    public void CancelSynchronization(int handle) {
        // Logs at error level and returns normally, so the peer receives an ordinary empty reply
        // and no exception.
        log.e(TAG, "CancelSynchronization() is not yet handled.");
    }

    @Override
    public void DisableExclusiveAccess(int deviceHandle) {
        log.e(TAG, "DisableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void DisableSynchronization()  {
        log.e(TAG, "DisableSynchronization() is not yet handled.");
    }

    @Override
    public void EnableExclusiveAccess(int deviceHandle) {
        log.e(TAG, "EnableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void EnableSynchronization(List<Integer> list) {
        log.e(TAG, "EnableSynchronization() is not yet handled.");
    }

    @Override
    public List<Integer> GetConnectedDevices() {
        log.i(TAG, "GetConnectedDevices()");

        // The listener's list is returned as the reply as it stands.
        return fittingServerListener.deviceHandles();
    }

    @Override
    public List<String> GetSetSupportedServices(List<String> list) throws TException {
        log.i(TAG, "GetSetSupportedServices() supportedServices: " + list);

        // The peer must list both "NO" and "FHI", the names FittingClient uses for its two
        // clients. Order, duplicates and other entries do not matter. For example,
        // ["FHI","NO","X"] passes, while ["FHI"] throws SERVICE_NOT_SUPPORTED, which Thrift sends
        // back to the peer.
        boolean noFound = false;
        boolean fhiFound = false;
        for (final String mobileAppService : list) {
            if (mobileAppService.compareTo("NO") == 0){
                noFound = true;
                continue;
            }
            if (mobileAppService.compareTo("FHI") == 0){
                fhiFound = true;
            }
        }

        if (!noFound || !fhiFound){
            throw new MobileAppException(ErrorCode.SERVICE_NOT_SUPPORTED);
        }

        // Services advertised by this server
        ArrayList<String> mySupportedServices = new ArrayList<>();
        mySupportedServices.add("CA");
        mySupportedServices.add("CO");
        mySupportedServices.add("THI");
        mySupportedServices.add("RB");
        log.i(TAG, "GetSetSupportedServices() mySupportedServices: " + mySupportedServices);
        return mySupportedServices;
    }

    @Override
    public void Reboot(int deviceHandle)  {
        log.d(TAG, "Reboot() deviceHandle: " + deviceHandle);

        // Runs on the server loop thread, so no further request is read until the listener
        // returns.
        fittingServerListener.rebootHd(deviceHandle);
    }

    @Override
    public void SendDataToDevice(int deviceHandle, List<DeviceData> deviceData) {
        log.d(TAG, "SendDataToDevice() deviceHandle: " + deviceHandle +
            ", size: " + deviceData.size());

        // Each block is forwarded on its own, in list order. Only the payload goes to the
        // listener; expectedResponseLength is only logged.
        for (final DeviceData dataBlock : deviceData) {
            log.d(TAG, "SendDataToDevice() deviceHandle: " + deviceHandle +
                ", length: " + dataBlock.getPayload().length +
                ", ERL: " + dataBlock.expectedResponseLength);

            fittingServerListener.didReceiveData(deviceHandle, dataBlock.getPayload());
        }
    }

}
