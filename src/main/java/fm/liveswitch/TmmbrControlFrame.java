package fm.liveswitch;

public class TmmbrControlFrame extends RtpControlFrame {
    private TmmbrEntry[] entries;

    /**
     * Gets or sets the TMMBR entries.
     */
    public TmmbrEntry[] getEntries() {
        // Never returns null; an unset array reads as empty, so callers can loop over it without a
        // null check.
        return entries != null ? entries : new TmmbrEntry[0];
    }

    public void setEntries(TmmbrEntry[] value) {
        this.entries = value != null ? value : new TmmbrEntry[0];
    }

    /**
     * Gets or sets the TMMBR entry.
     */
    public TmmbrEntry getEntry() {
        return Utility.firstOrDefault(getEntries());
    }

    public void setEntry(TmmbrEntry value) {
        setEntries(value == null ? null : new TmmbrEntry[] { value });
    }

    /**
     * Creates a TMMBR control frame with a single entry.
     */
    public TmmbrControlFrame(long first, long second) {
        this(new TmmbrEntry(first, second));
    }

    /**
     * Creates a TMMBR control frame from a data buffer.
     */
    public TmmbrControlFrame(DataBuffer dataBuffer) {
        super(getRegisteredFeedbackMessageType(), dataBuffer);

        // Integer division, so a partial trailing entry is dropped and an empty FCI gives zero
        // entries.
        int count = super.getFeedbackControlInformation().getLength() / TmmbrEntry.getFixedPayloadLength();
        setEntries(new TmmbrEntry[count]);

        int index = 0;
        // Counts from the start of the packet, so entries are read after the media and feedback
        // headers.
        int offset = MediaControlFrame.getFixedHeaderLength() + FeedbackControlFrame.getFixedPayloadHeaderLength();

        while (index < count) {
            getEntries()[index] = new TmmbrEntry(dataBuffer.subset(offset, TmmbrEntry.getFixedPayloadLength()));
            offset += TmmbrEntry.getFixedPayloadLength();
            index += 1;
        }
    }

    /**
     * Creates a normalized TMMBR control frame.
     */
    public static TmmbrControlFrame normalized(int px, long m) {
        return new TmmbrControlFrame(TmmbrEntry.normalized(px, m));
    }

    /**
     * Creates a normalized TMMBR control frame with the specified packet sender synchronization source.
     */
    public static TmmbrControlFrame normalized(int px, long m, long packetSenderSynchronizationSource) {
        TmmbrControlFrame controlFrame = new TmmbrControlFrame(TmmbrEntry.normalized(px, m));
        controlFrame.setPacketSenderSynchronizationSource(packetSenderSynchronizationSource);
        return controlFrame;
    }

    /**
     * Creates a TMMBR control frame.
     */
    public TmmbrControlFrame(TmmbrEntry entry) {
        this(entry == null ? null : new TmmbrEntry[] { entry });
    }

    /**
     * Creates a TMMBR control frame.
     */
    public TmmbrControlFrame(TmmbrEntry[] entries) {
        // Room for both headers plus one fixed-length entry each, e.g. three entries take three
        // entry lengths plus both header lengths.
        super(getRegisteredFeedbackMessageType(), DataBuffer.allocate(
            TmmbrEntry.getFixedPayloadLength() * ArrayExtensions.getLength(entries) +
            FeedbackControlFrame.getFixedPayloadHeaderLength() + MediaControlFrame.getFixedHeaderLength()));
        setEntries(new TmmbrEntry[ArrayExtensions.getLength(entries)]);

        int index = 0;
        // Counts from the start of the FCI rather than the packet, so it begins at zero.
        int offset = 0;

        while (index < ArrayExtensions.getLength(entries)) {
            int length = entries[index].getDataBuffer().getLength();
            getEntries()[index] = new TmmbrEntry(super.getFeedbackControlInformation().subset(offset, length));
            // The stored entry wraps this frame's FCI, and copying the caller's bytes into it
            // writes them into the frame's buffer.
            getEntries()[index].getDataBuffer().write(entries[index].getDataBuffer(), 0);
            offset += length;
            index += 1;
        }
    }

    /**
     * Gets the registered feedback message type.
     */
    public static int getRegisteredFeedbackMessageType() {
        // Distinct from TmmbnControlFrame, which registers 4.
        return 3;
    }
}
