/*
 * Base type for the 2-byte packet status chunks: it holds the chunk's buffer and stores the chunk
 * kind in bit 0 of the first byte, true for a status vector and false for a run length. pack turns
 * a sequence of status symbols into chunks. It measures each run of equal symbols with
 * getNextRunLength and, at each position, chooses between one run-length chunk and a status vector
 * covering 7 or 14 symbols.
 */
package fm.liveswitch;

import java.util.ArrayList;

public abstract class TransportCCPacketStatusChunk {

    /**
     * Allocates a fresh 2-byte buffer for chunks built from values rather than parsed from a
     * frame.
     */
    public TransportCCPacketStatusChunk(boolean type) {
        this(type, fm.liveswitch.DataBuffer.allocate(2));
    }

    public TransportCCPacketStatusChunk(boolean type, fm.liveswitch.DataBuffer dataBuffer) {
        // The buffer must be set before setType, because setType writes the kind bit into it; a
        // parsed buffer has that bit rewritten with the registered value its subclass carries.
        setDataBuffer(dataBuffer);
        setType(type);
    }

    /**
     * Counts the equal symbols that start at offset, e.g. [A, A, B] from 0 gives 2; an offset at
     * or past the end gives 0, which pack uses as its stop signal.
     */
    public static int getNextRunLength(TransportCCPacketStatusSymbol[] symbols, int offset) {
        if (offset >= ArrayExtensions.getLength(symbols)) {
            return 0;
        }

        fm.liveswitch.TransportCCPacketStatusSymbol last = symbols[offset];
        int length = 1;
        for (int i = offset + 1; i < ArrayExtensions.getLength(symbols); i++) {
            if (Global.equals(symbols[i], last)) {
                ++length;
                continue;
            } else {
                break;
            }
        }

        return length;
    }

    public static fm.liveswitch.TransportCCPacketStatusChunk[] pack(TransportCCPacketStatusSymbol[] symbols) {
        ArrayList<fm.liveswitch.TransportCCPacketStatusChunk> chunks = new ArrayList<fm.liveswitch.TransportCCPacketStatusChunk>();

        int offset = 0;
        int length = getNextRunLength(symbols, offset);

        while (length != 0) {
            int trailingInputOffset = offset + length;
            int trailingLength = getNextRunLength(symbols, trailingInputOffset);

            // A vector is used only when another run follows and this run is at most 14 long, and
            // a run of 8 to 14 small-delta or not-received symbols still goes to run length. For
            // example, 3 small-delta, 2 not-received and 1 large-delta become one 7-symbol vector,
            // while 20 small-delta then 1 not-received become two run-length chunks.
            if (trailingLength != 0 && length <= 14 && (length <= 7 || !(Global.equals(symbols[offset], fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) || Global.equals(symbols[offset], fm.liveswitch.TransportCCPacketStatusSymbol.PacketNotReceived))))
            {
                boolean longChunk = false;
                // The 14-symbol form is chosen only when more than 7 symbols remain and each of
                // the next up to 14 is small-delta or not-received; once one fails, the flag stays
                // false.
                if (ArrayExtensions.getLength(symbols) - offset > 7) {
                    longChunk = true;
                    for (int i = 0; i < 14; i++) {
                        if (offset + i < ArrayExtensions.getLength(symbols)) {
                            if (longChunk &&
                                (Global.equals(symbols[offset + i], fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) ||
                                    Global.equals(symbols[offset + i], fm.liveswitch.TransportCCPacketStatusSymbol.PacketNotReceived)))
                            {
                                longChunk = true;
                            } else {
                                longChunk = false;
                            }
                        }
                    }
                }

                // Slots past the end of the input stay not-received, so a final vector is padded
                // and offset can move past the end, which ends the loop.
                fm.liveswitch.TransportCCPacketStatusSymbol[] scratchSymbols = new fm.liveswitch.TransportCCPacketStatusSymbol[longChunk ? 14 : 7];

                for (int i = 0; i < ArrayExtensions.getLength(scratchSymbols); i++) {
                    scratchSymbols[i] = fm.liveswitch.TransportCCPacketStatusSymbol.PacketNotReceived;
                }

                for (int i = 0; i < ArrayExtensions.getLength(scratchSymbols); i++) {
                    if (offset + i < ArrayExtensions.getLength(symbols)) {
                        scratchSymbols[i] = symbols[offset + i];
                    } else {
                        break;
                    }
                }

                chunks.add(new fm.liveswitch.TransportCCStatusVectorChunk(!longChunk, scratchSymbols));
                offset += ArrayExtensions.getLength(scratchSymbols);
            } else {
                // do run length
                chunks.add(new fm.liveswitch.TransportCCRunLengthChunk(symbols[offset], length));
                // Skips the whole run and lands on the first symbol of the next one.
                offset = trailingInputOffset;
            }

            length = getNextRunLength(symbols, offset);
        }

        return chunks.toArray(new fm.liveswitch.TransportCCPacketStatusChunk[0]);
    }

    private void setDataBuffer(fm.liveswitch.DataBuffer dataBuffer) {
        _dataBuffer = dataBuffer;
    }
	private fm.liveswitch.DataBuffer _dataBuffer;

    private void setType(boolean value) {
        getDataBuffer().write1(value, 0, 0);
    }

    public fm.liveswitch.DataBuffer getDataBuffer() {
        return _dataBuffer;
    }

    public boolean getType() {
        return getDataBuffer().read1(0, 0);
    }

}
