/*
 * Wraps a LiveSwitchTransport as a Thrift transport: open, close, isOpen and read pass straight
 * through, while writes are collected in a buffer that flush sends as a single message.
 */
package transports;

import com.galvemex.zaltaro.manager.liveswitch.fitting.LiveSwitchTransport;

import org.apache.thrift.TConfiguration;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.ByteArrayOutputStream;

/**
 * Lets Thrift protocols use a LiveSwitchTransport: reads come from its received bytes, and what is
 * written goes out as one message at each flush.
 */
public class TransportAdapter extends TTransport {
    private final LiveSwitchTransport transport;
    /**
     * Bytes written since the last flush; write and flush lock on it, so a flush never takes only
     * part of a write.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final TConfiguration configuration = new TConfiguration();

    public TransportAdapter(LiveSwitchTransport transport) {
        this.transport = transport;
    }

    @Override
    public boolean isOpen() {
        return transport.isOpen();
    }

    @Override
    public void open() {
        transport.open();
    }

    @Override
    public void close() {
        transport.close();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        return transport.read(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) {
        synchronized (pending) {
            pending.write(buf, off, len);
        }
    }

    @Override
    public void flush() throws TTransportException {
        final byte[] message;
        // The buffer is copied and emptied under the lock, then sent outside it, so a write
        // arriving during send lands in the next message.
        synchronized (pending) {
            message = pending.toByteArray();
            pending.reset();
        }
        // An empty flush sends nothing, so back-to-back flushes do not produce empty messages.
        if (message.length > 0) {
            transport.send(message);
        }
    }

    @Override
    public TConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void updateKnownMessageSize(long size) {
    }

    @Override
    public void checkReadBytesAvailable(long numBytes) throws TTransportException {
        // Rejects any read size above the configuration's maximum message size with a
        // corrupted-data error.
        if (numBytes > configuration.getMaxMessageSize()) {
            throw new TTransportException(TTransportException.CORRUPTED_DATA, "Message size exceeds limit: " + numBytes);
        }
    }
}
