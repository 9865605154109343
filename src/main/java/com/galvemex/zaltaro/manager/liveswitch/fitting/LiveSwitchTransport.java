/*
 * Turns a FittingApp data channel into a blocking byte transport that reports failures as Thrift
 * TTransportException. open() asks FittingApp to subscribe, and FittingApp answers through
 * setChannel and didOpen. didReceive appends incoming messages, read drains them, and send
 * publishes through the stored client and channel. The object's monitor guards the open and
 * opening flags, the buffer and the channel. Each state change calls notifyAll so a blocked read
 * wakes up, and listener callbacks run outside the lock.
 */
package com.galvemex.zaltaro.manager.liveswitch.fitting;

import com.galvemex.zaltaro.common.dto.FittingStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.LoggingFacility;

import fm.websync.Client;

import org.apache.thrift.transport.TTransportException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One labelled data channel of the fitting session. Received messages are read as one byte stream;
 * open and close are reported to the listeners as the client or server transport state.
 */
public class LiveSwitchTransport {
    private static final String TAG = "LiveSwitchTransport";

    private final String label;
    private final FittingApp fittingApp;
    private final boolean server;
    private final LoggingFacility log;
    private final List<FittingTransportListener> listeners = new ArrayList<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * Index in received of the next unread byte. It and the buffer return to zero when a read
     * consumes everything or the channel opens again.
     */
    private int readPosition;
    private boolean open;
    /**
     * True between open() and didOpen or close(). read keeps waiting while it is set, so a reader
     * that starts before the subscribe completes gets the first bytes instead of END_OF_FILE.
     */
    private boolean opening;
    private Client client;
    private String channel;

    public LiveSwitchTransport(String label, FittingApp fittingApp, boolean server, LoggingFacility log) {
        this.label = label;
        this.fittingApp = fittingApp;
        this.server = server;
        this.log = log;
    }

    public String getLabel() {
        return label;
    }

    public void addListener(FittingTransportListener listener) {
        listeners.add(listener);
    }

    private void notifyState(GeneralStatus.GeneralState state, ZaltaRoError error) {
        final FittingStatus status = new FittingStatus(
                server ? FittingStatus.FittingEntity.SERVER_TRANSPORT : FittingStatus.FittingEntity.CLIENT_TRANSPORT, state, error);
        // Iterates over a copy, so a listener may add listeners during its callback without a
        // ConcurrentModificationException.
        for (final FittingTransportListener listener : new ArrayList<>(listeners)) {
            listener.didChangeState(status);
        }
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /**
     * Opens the channel; STARTED or, on failure, STOPPED with the error follow.
     */
    public void open() {
        log.i(TAG, "open() label: " + label);
        synchronized (this) { opening = true; }
        notifyState(GeneralStatus.GeneralState.STARTING, null);
        fittingApp.openDataChannel(this);
    }

    void setChannel(Client client, String channel) {
        synchronized (this) {
            this.client = client;
            this.channel = channel;
        }
    }

    void didOpen(boolean success, String error) {
        synchronized (this) {
            opening = false;
            open = success;
            // A fresh open drops bytes left over from an earlier channel, so reads start clean.
            received.reset();
            readPosition = 0;
            notifyAll();
        }
        if (success) {
            notifyState(GeneralStatus.GeneralState.STARTED, null);
        } else {
            log.e(TAG, "open() label: " + label + ", error: " + error);
            notifyState(GeneralStatus.GeneralState.STOPPED, new ZaltaRoError(error == null ? "?" : error));
        }
    }

    /**
     * A null message ends the stream, as a broken channel would.
     */
    synchronized void didReceive(byte[] data) {
        if (data == null) {
            open = false;
        } else {
            received.write(data, 0, data.length);
        }
        notifyAll();
    }

    public void close() {
        final Client closingClient;
        final String closingChannel;
        synchronized (this) {
            opening = false;
            notifyAll();
            // If the transport was never opened and has no channel, there is nothing to undo: it
            // returns after waking readers and sends no STOPPED notice. Otherwise the client and
            // channel are taken and cleared under the lock, so a concurrent send gets NOT_OPEN,
            // and the unsubscribe runs outside the lock.
            if (!open && channel == null) {
                return;
            }
            open = false;
            closingClient = client;
            closingChannel = channel;
            client = null;
            channel = null;
            notifyAll();
        }
        log.i(TAG, "close() label: " + label);
        fittingApp.closeDataChannel(this, closingClient, closingChannel);
        notifyState(GeneralStatus.GeneralState.STOPPED, null);
    }

    /**
     * Blocks until bytes arrive, also while the channel is still opening; END_OF_FILE once the channel is closed.
     */
    public synchronized int read(byte[] buf, int off, int len) throws TTransportException {
        // Waits while more data may still come. If the channel is closed but bytes remain, those
        // bytes are returned before END_OF_FILE.
        while ((open || opening) && readPosition >= received.size()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new TTransportException(TTransportException.END_OF_FILE, "Interrupted");
            }
        }
        if (readPosition >= received.size()) {
            throw new TTransportException(TTransportException.END_OF_FILE, "Channel " + label + " closed");
        }
        final byte[] bytes = received.toByteArray();
        // For example, with 10 bytes buffered, readPosition 4 and len 8, count is 6. readPosition
        // then reaches 10 and the buffer resets to empty.
        final int count = Math.min(len, bytes.length - readPosition);
        System.arraycopy(bytes, readPosition, buf, off, count);
        readPosition += count;
        if (readPosition == bytes.length) {
            received.reset();
            readPosition = 0;
        }
        return count;
    }

    public void send(byte[] data) throws TTransportException {
        final Client sendClient;
        final String sendChannel;
        synchronized (this) {
            // The client and channel are copied under the lock, and the publish runs outside it so
            // a slow publish does not block read or didReceive. Any failure, including a
            // JSONException, becomes TTransportException UNKNOWN.
            if (!open) {
                throw new TTransportException(TTransportException.NOT_OPEN, "Channel " + label + " not open");
            }
            sendClient = client;
            sendChannel = channel;
        }
        try {
            fittingApp.send(sendClient, sendChannel, data);
        } catch (Exception e) {
            throw new TTransportException(TTransportException.UNKNOWN, e);
        }
    }
}
