/*
 * Represents an RTP header extension that carries the repaired RTP stream id as UTF-8 text under
 * the SdesRepairedRtpStreamId type. An instance is built from a raw id and bytes, from a string,
 * or by parsing a buffer.
 */
package fm.liveswitch;

class RtpHeaderSdesRepairedRtpStreamId extends RtpHeaderTextDescription
{
    /**
    The formal name of the extension.
    */
    static final String FormalName = "urn:ietf:params:rtp-hdrext:sdes:repaired-rtp-stream-id";

    public RtpHeaderSdesRepairedRtpStreamId(RtpHeaderExtensionForm form, int id, byte[] data)
    {
        super(RtpHeaderExtensionType.SdesRepairedRtpStreamId, form, id, data);
    }

    public RtpHeaderSdesRepairedRtpStreamId(RtpHeaderExtensionForm form, String text)
    {
        super(RtpHeaderExtensionType.SdesRepairedRtpStreamId, form, text);
    }

    public static RtpHeaderSdesRepairedRtpStreamId parseBytes(DataBuffer buffer, int index, RtpHeaderExtensionForm form, IntegerHolder bytesRead)
    {
        // The holders start at 0 and null. Whatever the shared parser leaves in them becomes the
        // new instance's id and payload.
        IntegerHolder id = new IntegerHolder(0);
        Holder<byte[]> data = new Holder<byte[]>(null);

        RtpHeaderDataDescription.parseBytes(buffer, index, form, bytesRead, id, data);
        return new RtpHeaderSdesRepairedRtpStreamId(form, id.getValue(), data.getValue());
    }
}
