package fm.icelink;

/**
 * Represents an RTP header SDES RTP Stream ID.
 */
public class RtpHeaderSdesRtpStreamId extends RtpHeaderShortSourceDescription {

    /**
     * The formal name of this RtpHeaderSdesRtpStreamId
     */
    public static final String FormalName = "urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id";

    /**
     * Creates a new RtpHeaderSdesRtpStreamId from an ID and text (UTF-8).
     * @param id The ID.
     * @param textUtf8 The text (UTF-8)
     */
    public RtpHeaderSdesRtpStreamId(int id, byte[] textUtf8) {
        // Always one-byte form. The ID comes from the caller, as parseBytes passes it.
        super(RtpHeaderExtensionType.SdesRtpStreamId, RtpHeaderExtensionForm.OneByte, id, textUtf8);
    }

    /**
     * Creates a new RtpHeaderSdesRtpStreamId instance.
     * @param text The text.
     */
    public RtpHeaderSdesRtpStreamId(String text) {
        // Always one-byte form. The ID stays -1 from the base constructor.
        super(RtpHeaderExtensionType.SdesRtpStreamId, RtpHeaderExtensionForm.OneByte, text);
    }

    /**
     * Parses an RtpHeaderSdesRtpStreamId instance from an array of bytes.
     * @param header The array of bytes.
     * @param offset The offset into the array of bytes.
     * @param bytesRead The number of bytes read.
     * @return The RtpHeaderSdesRtpStreamId instance.
     */
    public static RtpHeaderSdesRtpStreamId parseBytes(DataBuffer header, int offset, IntegerHolder bytesRead) {
        IntegerHolder id = new IntegerHolder(0);
        Holder<byte[]> textUtf8 = new Holder<byte[]>(null);
        // The shared parser fills the ID and text holders and bytesRead before they are read
        // below.
        RtpHeaderShortSourceDescription.parseBytes(header, offset, bytesRead, id, textUtf8);
        return new RtpHeaderSdesRtpStreamId(id.getValue(), textUtf8.getValue());
    }
}
