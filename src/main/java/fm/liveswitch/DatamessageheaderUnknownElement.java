/*
 * Header element for any type without its own class, keeping the type and raw payload so the
 * element can be parsed and written again. Parsing goes by the length field at byte 1, and the
 * payload is everything after the 3-byte prefix.
 */
package fm.liveswitch;

class DatamessageheaderUnknownElement extends DatamessageheaderElement {

    private static IDataBufferPool __dataBufferPool = DataBufferPool.getTracer(DatamessageheaderUnknownElement.class);

    /**
     * Cached total size, refreshed by setPayload as payload length plus 3; a 4-byte payload gives
     * 7.
     */
    private int __length;
    private DataBuffer __payload;

    public DatamessageheaderUnknownElement(byte type, DataBuffer payload) {
        super.setType(type);
        setPayload(payload);
    }

    public static DatamessageheaderElement doParseBytes(DataBuffer dataBuffer, int offset, IntegerHolder length) {
        if (offset < 0 || offset + 3 > dataBuffer.getLength()) {
            throw new RuntimeException(new Exception("Data message header element is truncated."));
        }
        int type = dataBuffer.read8(offset);
        int elementLength = dataBuffer.read16(offset + 1);
        if (elementLength < 3 || elementLength > dataBuffer.getLength() - offset) {
            throw new RuntimeException(new Exception("Data message header element length is invalid."));
        }
        length.setValue(elementLength);
        // The int type is narrowed to a byte for the constructor, and the payload spans
        // elementLength - 3 bytes after the prefix.
        return new DatamessageheaderUnknownElement((byte)type, dataBuffer.subset(offset + 3, elementLength - 3));
    }

    public DataBuffer getBytes() {
        DataBuffer dataBuffer = __dataBufferPool.take(getLength());
        dataBuffer.write8(super.getType(), 0);
        dataBuffer.write16(getLength(), 1);
        dataBuffer.write(getPayload(), 3);
        return dataBuffer;
    }

    public int getLength() {
        return __length;
    }

    public DataBuffer getPayload() {
        return __payload;
    }
    public void setPayload(DataBuffer value) {
        // The payload must be non-null, since its length is read here to set __length.
        __payload = value;
        __length = value.getLength() + 3;
    }
}
