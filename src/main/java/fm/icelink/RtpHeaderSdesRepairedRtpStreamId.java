package fm.icelink;

/**
 * Represents an RTP header SDES repaired RTP Stream ID.
 */
public class RtpHeaderSdesRepairedRtpStreamId extends RtpHeaderShortSourceDescription {

    /**
     * The formal name of this RtpHeaderSdesRepairedRtpStreamId
     */
    public static final String FormalName = "urn:ietf:params:rtp-hdrext:sdes:repaired-rtp-stream-id";

    /**
     * Creates a new RtpHeaderSdesRepairedRtpStreamId from an ID and text (UTF-8).
     * @param id The ID.
     * @param textUtf8 The text (UTF-8)
     */
    public RtpHeaderSdesRepairedRtpStreamId(int id, byte[] textUtf8) {
        // Always one-byte form. The ID comes from the caller, as parseBytes passes it.
        super(RtpHeaderExtensionType.SdesRepairedRtpStreamId, RtpHeaderExtensionForm.OneByte, id, textUtf8);
    }

    /**
     * Creates a new RtpHeaderSdesRepairedRtpStreamId.
     * @param text The text.
     */
    public RtpHeaderSdesRepairedRtpStreamId(String text) {
        // Always one-byte form. The ID stays -1 from the base constructor.
        super(RtpHeaderExtensionType.SdesRepairedRtpStreamId, RtpHeaderExtensionForm.OneByte, text);
    }

    /**
     * Parses an RtpHeaderSdesRepairedRtpStreamId instance from an array of bytes.
     * @param header The array of bytes.
     * @param offset The offset into the array of bytes.
     * @param bytesRead The number of bytes read.
     * @return The RtpHeaderSdesRepairedRtpStreamId instance.
     */
    public static RtpHeaderSdesRepairedRtpStreamId parseBytes(DataBuffer header, int offset, IntegerHolder bytesRead) {
        IntegerHolder id = new IntegerHolder(0);
        Holder<byte[]> textUtf8 = new Holder<byte[]>(null);
        // The shared one-byte parser fills the ID and text holders and bytesRead. Their values are
        // only meaningful after this call.
        RtpHeaderShortSourceDescription.parseBytes(header, offset, bytesRead, id, textUtf8);
        return new RtpHeaderSdesRepairedRtpStreamId(id.getValue(), textUtf8.getValue());
    }
}
