/*
 * Represents the transport-wide congestion control RTP header extension, whose payload is a 16-bit
 * sequence number. The number is packed with Binary.toBytes16 in the constructor and in the
 * setter, and is read back from offset 0 with Binary.fromBytes16. Both directions pass the same
 * false flag, so the value round-trips.
 */
package fm.liveswitch;

class RtpHeaderTransportWideCC extends RtpHeaderDataDescription
{
    /**
    The formal name of the extension.
    */
    static final String FormalName = "http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01";

    public RtpHeaderTransportWideCC(RtpHeaderExtensionForm form, int sequenceNumber)
    {
        // As in the text constructors, the id is passed as -1 when the extension is built from a
        // value rather than parsed.
        super(RtpHeaderExtensionType.TransportWideCC, form, -1, Binary.toBytes16(sequenceNumber, false));
    }

    public RtpHeaderTransportWideCC(RtpHeaderExtensionForm form, int id, byte[] data)
    {
        super(RtpHeaderExtensionType.TransportWideCC, form, id, data);
    }

    public static RtpHeaderTransportWideCC parseBytes(DataBuffer buffer, int index, RtpHeaderExtensionForm form, IntegerHolder bytesRead)
    {
        IntegerHolder id = new IntegerHolder(0);
        Holder<byte[]> data = new Holder<byte[]>(null);

        RtpHeaderDataDescription.parseBytes(buffer, index, form, bytesRead, id, data);
        return new RtpHeaderTransportWideCC(form, id.getValue(), data.getValue());
    }

    public int getTransportWideSequenceNumber()
    {
        // Reads only the first two bytes of the payload, starting at offset 0.
        return Binary.fromBytes16(getData(), 0, false);
    }

    public void setTransportWideSequenceNumber(int value)
    {
        setData(Binary.toBytes16(value, false));
    }
}
