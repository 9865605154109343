/*
 * Represents an RTP header extension that carries the RTP stream id as UTF-8 text under the
 * SdesRtpStreamId type. It matches the repaired-stream variant except for its type tag and formal
 * name.
 */
package fm.liveswitch;

class RtpHeaderSdesRtpStreamId extends RtpHeaderTextDescription
{
    /**
    The formal name of the extension.
    */
    static final String FormalName = "urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id";

    public RtpHeaderSdesRtpStreamId(RtpHeaderExtensionForm form, int id, byte[] data)
    {
        super(RtpHeaderExtensionType.SdesRtpStreamId, form, id, data);
    }

    public RtpHeaderSdesRtpStreamId(RtpHeaderExtensionForm form, String text)
    {
        super(RtpHeaderExtensionType.SdesRtpStreamId, form, text);
    }

    public static RtpHeaderSdesRtpStreamId parseBytes(DataBuffer buffer, int index, RtpHeaderExtensionForm form, IntegerHolder bytesRead)
    {
        IntegerHolder id = new IntegerHolder(0);
        Holder<byte[]> data = new Holder<byte[]>(null);

        // The shared parser receives bytesRead and both holders. The id and payload in the holders
        // are read only after it returns.
        RtpHeaderDataDescription.parseBytes(buffer, index, form, bytesRead, id, data);
        return new RtpHeaderSdesRtpStreamId(form, id.getValue(), data.getValue());
    }
}
