/*
 * Builds and parses a feedback control frame that reports, for a range of sequence numbers,
 * whether each packet arrived and how far apart the arrivals were. The packing constructor first
 * sizes a buffer with getRequiredBufferSize. It then writes an 8-byte block at the feedback
 * control information offset: base sequence number, status count, 24-bit reference time and
 * feedback count. One 2-byte packet status chunk follows for each chunk, and after those come the
 * receive deltas the chunks call for. The getters read the same layout back; getPacketStatusChunks
 * must run before getReceiveDeltas can find where the deltas start, and both cache what they
 * parse.
 */
package fm.liveswitch;

import java.util.ArrayList;

public class TransportCCControlFrame extends RtpControlFrame {
    /**
     * Filled by the first call to getPacketStatusChunks and never reset, so changes made to the
     * buffer afterwards are not reflected here.
     */
    private TransportCCPacketStatusChunk[] __packetStatusChunks;
    /**
     * Filled by the first call to getReceiveDeltas, in the raw units stored in the frame, and
     * never reset either.
     */
    private int[] __receiveDeltas;

    /**
     * Precondition: receiveDeltas holds one value per received symbol across all chunks, in chunk
     * order; not-received symbols use none, and a shorter array throws
     * ArrayIndexOutOfBoundsException. packetStatusCount is written as given and is not checked
     * against the chunks.
     */
    public TransportCCControlFrame(int baseSequenceNumber, int packetStatusCount, int referenceTime, int feedbackPacketCount, fm.liveswitch.TransportCCPacketStatusChunk[] packetStatusChunks, int[] receiveDeltas) {
        // Delegating to the buffer constructor sets the registered feedback message type before
        // any field is written.
        this(fm.liveswitch.DataBuffer.allocate(getRequiredBufferSize(packetStatusChunks)));

        // The fields that follow sit at byte offsets 0, 2, 4 and 7 from here, the same offsets the
        // private setters and the getters use.
        int offset = super.getFeedbackControlInformationOffset();

        super.getDataBuffer().write16(baseSequenceNumber, offset);

        offset += 2;
        super.getDataBuffer().write16(packetStatusCount, offset);

        offset += 2;
        super.getDataBuffer().write24(referenceTime, offset);

        offset += 3;
        super.getDataBuffer().write8(feedbackPacketCount, offset);

        offset += 1;

        // Every chunk is written before any delta, which is why getReceiveDeltas skips 2 bytes per
        // chunk to find the first delta.
        for (TransportCCPacketStatusChunk packetStatusChunk : packetStatusChunks) {
            super.getDataBuffer().write(packetStatusChunk.getDataBuffer(), offset);
            offset += 2;
        }

        // The chunks are walked a second time while deltaIndex advances through receiveDeltas, so
        // deltas are consumed in chunk and symbol order.
        int deltaIndex = 0;

        for (TransportCCPacketStatusChunk packetStatusChunk : packetStatusChunks) {
            // For a status vector, only small-delta and large-or-negative symbols write bytes;
            // not-received symbols, including padding in a short final vector, write nothing.
            if (packetStatusChunk.getType()) {
                TransportCCStatusVectorChunk svc = (TransportCCStatusVectorChunk)packetStatusChunk;
                fm.liveswitch.TransportCCPacketStatusSymbol[] symbols = svc.getSymbols();
                for (int i = 0; i < ArrayExtensions.getLength(symbols); i++) {
                    fm.liveswitch.TransportCCPacketStatusSymbol status = symbols[i];
                    if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) {
                        // A small delta takes one unsigned byte, e.g. 300 is clamped to 255 and -1
                        // to 0.
                        super.getDataBuffer().write8(clampSmallDelta(receiveDeltas[deltaIndex++]), offset++);
                    } else if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedLargeOrNegativeDelta) {
                        // A large or negative delta takes two signed bytes, so -1 is stored
                        // intact.
                        super.getDataBuffer().write16Signed(clampLargeOrNegativeDelta(receiveDeltas[deltaIndex++]), offset);
                        offset += 2;
                    }
                }
            } else {
                TransportCCRunLengthChunk rlc = (TransportCCRunLengthChunk)packetStatusChunk;
                fm.liveswitch.TransportCCPacketStatusSymbol status = rlc.getSymbol();
                // A run-length chunk repeats one symbol, so a received run writes runLength deltas
                // of the same width, and a not-received run writes none.
                if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) {
                    for (int i = 0; i < rlc.getRunLength(); i++) {
                        super.getDataBuffer().write8(clampSmallDelta(receiveDeltas[deltaIndex++]), offset++);
                    }
                } else if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedLargeOrNegativeDelta) {
                    for (int i = 0; i < rlc.getRunLength(); i++) {
                        super.getDataBuffer().write16Signed(clampLargeOrNegativeDelta(receiveDeltas[deltaIndex++]), offset);
                        offset += 2;
                    }
                }
            }
        }
    }

    public TransportCCControlFrame(DataBuffer dataBuffer) {
        super(getRegisteredFeedbackMessageType(), dataBuffer);
    }

    /**
     * Keeps a value inside the signed 16-bit range, so 40000 becomes 32767 and -40000 becomes
     * -32768.
     */
    private static int clampLargeOrNegativeDelta(int delta) {
        return MathAssistant.max(-32768, MathAssistant.min(32767, delta));
    }

    /**
     * Keeps a value inside one unsigned byte; a negative delta given a small-delta symbol is
     * stored as 0, so negative values need the large-or-negative symbol.
     */
    private static int clampSmallDelta(int delta) {
        return MathAssistant.max(0, MathAssistant.min(255, delta));
    }

    public static int getRegisteredFeedbackMessageType() {
        return 15;
    }

    /**
     * Must match the writing loops of the packing constructor byte for byte. For example, a single
     * run-length chunk of 3 small deltas adds 8 + 2 + 3 = 13 bytes to the two fixed header
     * lengths.
     */
    private static int getRequiredBufferSize(fm.liveswitch.TransportCCPacketStatusChunk[] packetStatusChunks) {
        int size = MediaControlFrame.getFixedHeaderLength() + fm.liveswitch.FeedbackControlFrame.getFixedPayloadHeaderLength();
        size += 4; // baseSequenceNumber - 2 bytes
                    // packetStatusCount - 2 bytes
        size += 4; // referenceTime = 3 bytes
                    // feedbackPacketCount = 1 byte
        size += 2 * ArrayExtensions.getLength(packetStatusChunks);

        // Only received symbols add bytes: 1 for a small delta, 2 for a large or negative one.
        for (fm.liveswitch.TransportCCPacketStatusChunk packetStatusChunk : packetStatusChunks) {
            if (packetStatusChunk.getType()) {
                TransportCCStatusVectorChunk svc = (TransportCCStatusVectorChunk)packetStatusChunk;
                fm.liveswitch.TransportCCPacketStatusSymbol[] symbols = svc.getSymbols();
                for (fm.liveswitch.TransportCCPacketStatusSymbol status : symbols) {
                    if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) {
                        size++;
                    } else if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedLargeOrNegativeDelta) {
                        size += 2;
                    }
                }
            } else {
                TransportCCRunLengthChunk rlc = (TransportCCRunLengthChunk)packetStatusChunk;
                fm.liveswitch.TransportCCPacketStatusSymbol status = rlc.getSymbol();
                if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) {
                    size += rlc.getRunLength();
                } else if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedLargeOrNegativeDelta) {
                    size += 2 *rlc.getRunLength();
                }
            }
        }

        return size;
    }

    /**
     * Deltas count 250-microsecond units: 4 gives 4 * 250 / 1000.0 = 1.0 ms, and -2 gives -0.5 ms.
     */
    public static double receiveDeltaInMillis(int receiveDelta) {
        return (receiveDelta * 250) / 1000.0;
    }

    /**
     * Converts through microseconds, e.g. a delta of 4 is 1000 microseconds times the ticks per
     * microsecond, computed in int arithmetic.
     */
    public static int receiveDeltaInTicks(int receiveDelta) {
        return fm.liveswitch.Constants.getTicksPerMicrosecond() * (receiveDelta * 250);
    }

    /**
     * The private setters write at the same offsets the packing constructor uses for each field.
     */
    private void setBaseSequenceNumber(int value) {
        super.getDataBuffer().write16(value, super.getFeedbackControlInformationOffset());
    }

    private void setFeedbackPacketCount(int value) {
        super.getDataBuffer().write8(value, super.getFeedbackControlInformationOffset() + 7);
    }

    private void setPacketStatusCount(int value) {
        super.getDataBuffer().write16(value, super.getFeedbackControlInformationOffset() + 2);
    }

    private void setReferenceTime(int value) {
        super.getDataBuffer().write24(value, super.getFeedbackControlInformationOffset() + 4);
    }

    public int getBaseSequenceNumber() {
        return super.getDataBuffer().read16(super.getFeedbackControlInformationOffset());
    }

    public int getFeedbackPacketCount() {
        return super.getDataBuffer().read8(super.getFeedbackControlInformationOffset() + 7);
    }

    /**
     * Parsing starts 8 bytes past the feedback control information offset and reads bit 0 of each
     * 2-byte chunk to pick the chunk class. Each chunk's symbol count is then subtracted from the
     * status count until nothing remains.
     */
    public fm.liveswitch.TransportCCPacketStatusChunk[] getPacketStatusChunks() {
        if (__packetStatusChunks == null) {
            int packetStatusCount = getPacketStatusCount();
            int offset = super.getFeedbackControlInformationOffset() + 8;
            ArrayList<fm.liveswitch.TransportCCPacketStatusChunk> packetStatusChunks = new ArrayList<fm.liveswitch.TransportCCPacketStatusChunk>();
            while (packetStatusCount > 0) {
                boolean type = super.getDataBuffer().read1(offset, 0);
                int symbolCount;
                if (Global.equals(type, TransportCCStatusVectorChunk.getRegisteredType())) {
                    TransportCCStatusVectorChunk svc = new TransportCCStatusVectorChunk(super.getDataBuffer().subset(offset, 2));
                    offset += 2;
                    packetStatusChunks.add(svc);
                    // A vector counts as its full 7 or 14 symbols even when fewer remain, so the
                    // count can go negative. For example, a count of 10 followed by a run of 3 and
                    // then a 14-symbol vector gives 10 - 3 - 14 = -7, which ends the loop with two
                    // chunks.
                    symbolCount = svc.getSymbolCount();
                } else if (Global.equals(type, TransportCCRunLengthChunk.getRegisteredType())) {
                    TransportCCRunLengthChunk rlc = new TransportCCRunLengthChunk(super.getDataBuffer().subset(offset, 2));
                    offset += 2;
                    packetStatusChunks.add(rlc);
                    symbolCount = rlc.getRunLength();
                } else {
                    continue;
                }
                // A zero-length run would never reduce the count, so parsing stops there rather
                // than looping.
                if (symbolCount <= 0) {
                    break;
                }
                packetStatusCount -= symbolCount;
            }
            __packetStatusChunks = packetStatusChunks.toArray(new TransportCCPacketStatusChunk[0]);
        }
        return __packetStatusChunks;
    }

    public int getPacketStatusCount() {
        return super.getDataBuffer().read16(super.getFeedbackControlInformationOffset() + 2);
    }

    /**
     * The deltas start right after the chunk area, at 8 + 2 bytes per chunk past the information
     * offset, so the chunks have to be parsed first.
     */
    public int[] getReceiveDeltas() {
        if (__receiveDeltas == null) {
            TransportCCPacketStatusChunk[] packetStatusChunks = getPacketStatusChunks();

            int offset = super.getFeedbackControlInformationOffset() + 8 + (2 * ArrayExtensions.getLength(packetStatusChunks));

            ArrayList<Integer> receiveDeltas = new ArrayList<Integer>();

            for (fm.liveswitch.TransportCCPacketStatusChunk packetStatusChunk : packetStatusChunks) {
                if (packetStatusChunk.getType()) {
                    TransportCCStatusVectorChunk svc = (TransportCCStatusVectorChunk)packetStatusChunk;
                    fm.liveswitch.TransportCCPacketStatusSymbol[] symbols = svc.getSymbols();
                    for (fm.liveswitch.TransportCCPacketStatusSymbol status : symbols) {
                        if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) {
                            // Small deltas are read as unsigned bytes and large ones as signed
                            // 16-bit values, mirroring the constructor; not-received symbols add
                            // no entry.
                            receiveDeltas.add(super.getDataBuffer().read8(offset));
                            ++offset;
                        } else if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedLargeOrNegativeDelta) {
                            receiveDeltas.add(super.getDataBuffer().read16Signed(offset));
                            offset += 2;
                        }
                    }
                } else {
                    TransportCCRunLengthChunk rlc = (TransportCCRunLengthChunk)packetStatusChunk;
                    fm.liveswitch.TransportCCPacketStatusSymbol status = rlc.getSymbol();
                    // A received run contributes runLength consecutive deltas of one width; a
                    // not-received run contributes nothing and leaves offset unchanged.
                    if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedSmallDelta) {
                        for (int i = 0; i < rlc.getRunLength(); i++) {
                            receiveDeltas.add(super.getDataBuffer().read8(offset));
                            ++offset;
                        }
                    } else if (status == fm.liveswitch.TransportCCPacketStatusSymbol.PacketReceivedLargeOrNegativeDelta) {
                        for (int i = 0; i < rlc.getRunLength(); i++) {
                            receiveDeltas.add(super.getDataBuffer().read16Signed(offset));
                            offset += 2;
                        }
                    }
                }
            }
            __receiveDeltas = Utility.toIntArray(receiveDeltas);
        }
        return __receiveDeltas;
    }

    /**
     * Entry i still belongs to the i-th received packet, because the conversion keeps order and
     * length.
     */
    public double[] getReceiveDeltasInMillis() {
        int[] receiveDeltas = getReceiveDeltas();
        double[] receiveDeltasInMillis = new double[ArrayExtensions.getLength(receiveDeltas)];
        for (int i = 0; i < ArrayExtensions.getLength(receiveDeltasInMillis); i++) {
            receiveDeltasInMillis[i] = receiveDeltaInMillis(receiveDeltas[i]);
        }
        return receiveDeltasInMillis;
    }

    public int[] getReceiveDeltasInTicks() {
        int[] receiveDeltas = getReceiveDeltas();
        int[] receiveDeltasInTicks = new int[ArrayExtensions.getLength(receiveDeltas)];
        for (int i = 0; i < ArrayExtensions.getLength(receiveDeltasInTicks); i++) {
            receiveDeltasInTicks[i] = receiveDeltaInTicks(receiveDeltas[i]);
        }
        return receiveDeltasInTicks;
    }

    public int getReferenceTime() {
        return super.getDataBuffer().read24(super.getFeedbackControlInformationOffset() + 4);
    }

    /**
     * The reference time counts 64 ms units, e.g. 10 gives 640 ms. The 24-bit maximum, 16,777,215
     * * 64 = 1,073,741,760, still fits in an int.
     */
    public int getReferenceTimeInMillis() {
        return getReferenceTime() * 64;
    }

    public long getReferenceTimeInTicks() {
        int referenceTimeInMillis = getReferenceTimeInMillis();
        // The cast to long happens before multiplying by the ticks per millisecond, because that
        // product can exceed the int range.
        return (long)referenceTimeInMillis * fm.liveswitch.Constants.getTicksPerMillisecond();
    }

    @Override
    public String toString() {
        String description = fm.liveswitch.StringExtensions.empty;

        int packetStatusCount = getPacketStatusCount();
        int[] receiveDeltasInTicks = getReceiveDeltasInTicks();
        TransportCCPacketStatusChunk[] packetStatusChunks = getPacketStatusChunks();

        int sequenceNumber = getBaseSequenceNumber();
        int arrivalTimeMs = getReferenceTime() * 64;
        long arrivalTimeTicks = (long)arrivalTimeMs * fm.liveswitch.Constants.getTicksPerMillisecond();

        int chunkIndex = 0;
        int deltaIndex = 0;
        // Stops when the status count is used up or the chunks run out, whichever comes first.
        while (packetStatusCount > 0 && chunkIndex < ArrayExtensions.getLength(packetStatusChunks))
        {
            TransportCCPacketStatusChunk chunk = packetStatusChunks[chunkIndex++];
            if (chunk.getType())
            {
                TransportCCStatusVectorChunk svc = (TransportCCStatusVectorChunk)chunk;
                TransportCCPacketStatusSymbol[] symbols = svc.getSymbols();
                // Capping the loop at the remaining count keeps the padding symbols of the last
                // vector out of the listing, e.g. 3 remaining with 7 symbols lists only 3.
                int chunkLength = MathAssistant.min(packetStatusCount, symbols.length);

                for (int i = 0; i < chunkLength; i++)
                {
                    if (Global.equals(symbols[i], TransportCCPacketStatusSymbol.PacketNotReceived))
                    {
                        // A newline is added only before the second and later lines, so the result
                        // has no trailing newline and is empty when the count is zero.
                        if (fm.liveswitch.StringExtensions.getLength(description) > 0) {
                            description = fm.liveswitch.StringExtensions.concat(description, "\n");
                        }
                        description = fm.liveswitch.StringExtensions.concat(description, fm.liveswitch.StringExtensions.format("Sequence Number {0} has not been received.", fm.liveswitch.IntegerExtensions.toString(sequenceNumber)));
                        ++sequenceNumber;
                    }
                    else
                    {
                        // Any symbol other than not-received takes the next delta, in the same
                        // order getReceiveDeltas produced them.
                        int delta = receiveDeltasInTicks[deltaIndex++];
                        arrivalTimeTicks += delta;
                        if (fm.liveswitch.StringExtensions.getLength(description) > 0) {
                            description = fm.liveswitch.StringExtensions.concat(description, "\n");
                        }
                        description = fm.liveswitch.StringExtensions.concat(description, fm.liveswitch.StringExtensions.format("Sequence Number {0} was received at {1}.", fm.liveswitch.IntegerExtensions.toString(sequenceNumber), fm.liveswitch.LongExtensions.toString(arrivalTimeTicks)));
                        ++sequenceNumber;
                    }
                }
                packetStatusCount -= chunkLength;
            }
            else
            {
                TransportCCRunLengthChunk rlc = (TransportCCRunLengthChunk)chunk;
                TransportCCPacketStatusSymbol state = rlc.getSymbol();
                int chunkLength = rlc.getRunLength();

                // A not-received run advances the sequence number without touching deltaIndex or
                // the arrival time.
                if (Global.equals(state, TransportCCPacketStatusSymbol.PacketNotReceived))
                {
                    for (int i = 0; i < chunkLength; i++)
                    {
                        if (fm.liveswitch.StringExtensions.getLength(description) > 0) {
                            description = fm.liveswitch.StringExtensions.concat(description, "\n");
                        }
                        description = fm.liveswitch.StringExtensions.concat(description, fm.liveswitch.StringExtensions.format("Sequence Number {0} has not been received.", fm.liveswitch.IntegerExtensions.toString(sequenceNumber)));
                        ++sequenceNumber;
                    }
                }
                else
                {
                    for (int j = 0; j < chunkLength; j++)
                    {
                        int delta = receiveDeltasInTicks[deltaIndex++];
                        arrivalTimeTicks += delta;
                        if (fm.liveswitch.StringExtensions.getLength(description) > 0) {
                            description = fm.liveswitch.StringExtensions.concat(description, "\n");
                        }
                        description = fm.liveswitch.StringExtensions.concat(description, fm.liveswitch.StringExtensions.format("Sequence Number {0} was received at {1}.", fm.liveswitch.IntegerExtensions.toString(sequenceNumber), fm.liveswitch.LongExtensions.toString(arrivalTimeTicks)));
                        ++sequenceNumber;
                    }
                }
                packetStatusCount -= chunkLength;
            }
        }

        return description;
    }
}
