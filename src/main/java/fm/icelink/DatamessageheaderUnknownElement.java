/*
 * Models a data message header element of unrecognised type: a type byte, a 16-bit total length,
 * then the raw payload. doParseBytes reads one element from a buffer, and getBytes writes the same
 * layout back.
 */
package fm.icelink;

public class DatamessageheaderUnknownElement extends DatamessageheaderElement
{
    private int __length;

    private DataBuffer __payload;
    
    public DatamessageheaderUnknownElement(byte type, DataBuffer payload)
    {
        super.setType(type);
        this.setPayload(payload);
    }

    public static DatamessageheaderElement doParseBytes(DataBuffer bytes, int readStartIndex, IntegerHolder bytesRead)
    {
        // Needs at least the 3 header bytes; on failure it returns null without setting bytesRead.
        if (readStartIndex < 0 || bytes.getLength() - readStartIndex < 3)
        {
            return null;
        }

        int type = bytes.read8(readStartIndex); // 8
        int length = bytes.read16(readStartIndex + 1); // 16

        // Length includes the header, so 10 means 7 payload bytes starting at readStartIndex + 3.
        if (length < 3 || length > bytes.getLength() - readStartIndex)
        {
            return null;
        }
       
        bytesRead.setValue(length);

        return new DatamessageheaderUnknownElement((byte)type, bytes.subset(readStartIndex + 3, length - 3));
    }

    public DataBuffer getBytes() {
        // The buffer comes from the shared pool and is sized to the full element.
        DataBuffer datamessageheaderBytes = DataBufferPool.getInstance().take(this.getLength());

        // type [8]
        datamessageheaderBytes.write8(super.getType(), 0);

        // length [16]
        datamessageheaderBytes.write16(this.getLength(), 1);

        // payload
        datamessageheaderBytes.write(this.getPayload(), 3);

        return datamessageheaderBytes;
    }

    public int getLength()
    {
        return this.__length;
    }

    public DataBuffer getPayload()
    {
        return this.__payload;
    }
    public void setPayload(DataBuffer value)
    {
        this.__payload = value;
        // Total length is the payload size plus the 3 header bytes.
        this.__length = value.getLength() + 3;
    }
}
