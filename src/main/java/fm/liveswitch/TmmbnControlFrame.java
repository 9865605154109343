package fm.liveswitch;

public class TmmbnControlFrame extends RtpControlFrame {
    private TmmbnEntry[] entries;

    /**
     * Gets or sets the TMMBN entries.
     */
    public TmmbnEntry[] getEntries() {
        // Never returns null; an unset array reads as empty, so callers can loop over it without a
        // null check.
        return entries != null ? entries : new TmmbnEntry[0];
    }

    public void setEntries(TmmbnEntry[] value) {
        this.entries = value != null ? value : new TmmbnEntry[0];
    }

    /**
     * Gets or sets the TMMBN entry.
     */
    public TmmbnEntry getEntry() {
        return Utility.firstOrDefault(getEntries());
    }

    public void setEntry(TmmbnEntry value) {
        setEntries(value == null ? null : new TmmbnEntry[] { value });
    }

    /**
     * Creates a TMMBN control frame with a single entry.
     */
    public TmmbnControlFrame(long first, long second) {
        this(new TmmbnEntry(first, second));
    }

    /**
     * Creates a TMMBN control frame from a data buffer.
     */
    public TmmbnControlFrame(DataBuffer dataBuffer) {
        super(getRegisteredFeedbackMessageType(), dataBuffer);

        // Integer division, so trailing bytes shorter than one entry are ignored and an empty FCI
        // gives zero entries.
        int count = super.getFeedbackControlInformation().getLength() / TmmbnEntry.getFixedPayloadLength();
        setEntries(new TmmbnEntry[count]);

        int index = 0;
        // This offset counts from the start of the packet, so reading begins after the media and
        // feedback headers.
        int offset = MediaControlFrame.getFixedHeaderLength() + FeedbackControlFrame.getFixedPayloadHeaderLength();

        while (index < count) {
            getEntries()[index] = new TmmbnEntry(dataBuffer.subset(offset, TmmbnEntry.getFixedPayloadLength()));
            offset += TmmbnEntry.getFixedPayloadLength();
            index += 1;
        }
    }

    /**
     * Creates a normalized TMMBN control frame.
     */
    public static TmmbnControlFrame normalized(int px, long m) {
        return new TmmbnControlFrame(TmmbnEntry.normalized(px, m));
    }

    /**
     * Creates a normalized TMMBN control frame with the specified packet sender synchronization source.
     */
    public static TmmbnControlFrame normalized(int px, long m, long packetSenderSynchronizationSource) {
        TmmbnControlFrame controlFrame = new TmmbnControlFrame(TmmbnEntry.normalized(px, m));
        controlFrame.setPacketSenderSynchronizationSource(packetSenderSynchronizationSource);
        return controlFrame;
    }

    /**
     * Creates a TMMBN control frame.
     */
    public TmmbnControlFrame(TmmbnEntry entry) {
        this(entry == null ? null : new TmmbnEntry[] { entry });
    }

    /**
     * Creates a TMMBN control frame.
     */
    public TmmbnControlFrame(TmmbnEntry[] entries) {
        // Room for both headers plus one fixed-length entry each, e.g. two entries take twice the
        // entry length plus both header lengths.
        super(getRegisteredFeedbackMessageType(), DataBuffer.allocate(
            TmmbnEntry.getFixedPayloadLength() * ArrayExtensions.getLength(entries) +
            FeedbackControlFrame.getFixedPayloadHeaderLength() + MediaControlFrame.getFixedHeaderLength()));
        setEntries(new TmmbnEntry[ArrayExtensions.getLength(entries)]);

        int index = 0;
        // Unlike the parsing constructor, this offset counts from the start of the FCI, so it
        // begins at zero.
        int offset = 0;

        while (index < ArrayExtensions.getLength(entries)) {
            int length = entries[index].getDataBuffer().getLength();
            getEntries()[index] = new TmmbnEntry(super.getFeedbackControlInformation().subset(offset, length));
            // Each stored entry wraps this frame's FCI and is then filled with the caller's bytes,
            // so the frame's buffer holds the written entries.
            getEntries()[index].getDataBuffer().write(entries[index].getDataBuffer(), 0);
            offset += length;
            index += 1;
        }
    }

    /**
     * Gets the registered feedback message type.
     */
    public static int getRegisteredFeedbackMessageType() {
        return 4;
    }
}
