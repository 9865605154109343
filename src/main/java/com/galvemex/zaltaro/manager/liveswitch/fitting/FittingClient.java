/*
 * Sends outgoing Thrift calls to the peer over a LiveSwitchTransport and passes that transport's
 * state changes on to a FittingClientListener. The constructor registers this object as the
 * transport's listener. It then wraps the transport in one binary protocol, which two multiplexed
 * clients share. Calls that fail are logged and never rethrown. start() and stop() only open and
 * close the transport, so the send methods work only while it is open.
 */
package com.galvemex.zaltaro.manager.liveswitch.fitting;

import com.galvemex.mobileapps.fittingchannel.FromHiService;
import com.galvemex.mobileapps.fittingchannel.NotificationFromHiService;
import com.galvemex.zaltaro.common.dto.FittingStatus;
import com.galvemex.zaltaro.common.utils.LoggingFacility;
import com.galvemex.zaltaro.manager.fitting.FittingClientListener;

import org.apache.thrift.protocol.TMultiplexedProtocol;

import transports.TransportAdapter;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TTransportException;

class FittingClient implements FittingTransportListener, FromHiService.Iface, NotificationFromHiService.Iface{

    private final String TAG = "manager.liveswitch.FittingClient";

    private final FittingClientListener fittingClientListener;
    private final LiveSwitchTransport transport;
    private final FromHiService.Client fromHiClient;
    private final NotificationFromHiService.Client notificationFromHiClient;
    private final LoggingFacility log;

    public FittingClient(
        FittingClientListener fittingClientListener,
        LiveSwitchTransport transport,
        LoggingFacility log)
    {
        this.log = log;
        this.fittingClientListener = fittingClientListener;
        this.transport = transport;

        // Register FittingClient as transport listener
        transport.addListener(this);

        // Create Thrift client required for multiplexing
        final TransportAdapter transportAdapter = new TransportAdapter(transport);
        // Both clients write through this one protocol instance and so through one transport. Each
        // call is tagged with its service name so that the peer's multiplexed processor can route
        // it.
        final TBinaryProtocol transportProtocol = new TBinaryProtocol(transportAdapter);

        // "FHI" and "NO" must match the names the peer registers its processors under.
        // FittingServer.GetSetSupportedServices requires both names in the list the peer sends.
        fromHiClient = new FromHiService.Client.Factory().getClient(
            new TMultiplexedProtocol(transportProtocol, "FHI"));

        notificationFromHiClient = new NotificationFromHiService.Client.Factory().getClient(
            new TMultiplexedProtocol(transportProtocol, "NO"));
    }

    @Override
    public void didChangeState(final FittingStatus status) {
        // Transport status is passed on unchanged, on whichever thread the transport reports it.
        fittingClientListener.didChangeState(status);
    }

    @Override
    public void NotifyDeviceDisconnected(int deviceHandle) {
        try {
            // send_ only writes the request and reads no reply, so the call returns once the
            // message is written.
            notificationFromHiClient.send_NotifyDeviceDisconnected(deviceHandle);

            log.i(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle);
        } catch (TTransportException e) {
            // End-of-file is logged at info level and other transport errors at error level with
            // the stack trace. In every case the exception is swallowed, so the caller never
            // learns that the notification was lost.
            if (e.getType() == TTransportException.END_OF_FILE) {

                log.i(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle +
                    ", exception: " + e.getMessage());

            } else {
                log.e(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle, e);
            }
        } catch (Exception e) {
            log.e(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle, e);
        }
    }

    @Override
    public void SendDataToFittingApp(int deviceHandle, List<ByteBuffer> deviceData) {
        try {
            // deviceData must be non-null. Its size() is read on the logging line after the send.
            fromHiClient.send_SendDataToFittingApp(deviceHandle, deviceData);

            log.d(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle +
                ", size: " + deviceData.size());
        } catch (TTransportException e) {
            if (e.getType() == TTransportException.END_OF_FILE) {

                log.i(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle +
                    ", exception: " + e.getMessage());

            } else {
                log.e(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle, e);
            }
        } catch (Exception e) {
            log.e(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle, e);
        }
    }

    /**
     * Only opens the transport. Sending happens on demand from the caller's thread, so unlike
     * FittingServer.start no thread is started here.
     */
    public void start(Map<String, Object> closeMessage, String authenticationToken, String roomId) {
        log.i(TAG, "start()");
        transport.open();
    }

    public void stop() {
        log.i(TAG, "stop()");
        // After close, any later send fails inside the catch blocks above and is only logged.
        transport.close();
    }

}
