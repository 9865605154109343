/*
 * Header element carrying a connection ID as UTF-8 text: a type byte, a 16-bit total length at
 * byte 1, then the string bytes from byte 3. doParseBytes checks a received element and rebuilds
 * it from the decoded string, and getBytes writes the same layout into a pooled buffer sized by
 * getLength.
 */
package fm.liveswitch;

class DatamessageheaderConnectionIdElement extends DatamessageheaderElement {

    private static IDataBufferPool __dataBufferPool = DataBufferPool.getTracer(DatamessageheaderConnectionIdElement.class);

    /**
     * Encoded bytes are kept instead of the string, so getLength and getBytes use the UTF-8 byte
     * count, not the character count.
     */
    private byte[] __connectionId;

    public DatamessageheaderConnectionIdElement(String connectionId) {
        super.setType(DatamessageheaderType.getConnectionId());
        setConnectionId(connectionId);
    }

    public static DatamessageheaderElement doParseBytes(DataBuffer dataBuffer, int offset, IntegerHolder length) {
        if (offset < 0 || offset + 3 > dataBuffer.getLength()) {
            throw new RuntimeException(new Exception("Data message header element is truncated."));
        }
        int elementLength = dataBuffer.read16(offset + 1);
        // The declared length includes the 3-byte prefix and must fit in what remains; with a
        // 10-byte buffer and offset 4, values 3 to 6 pass.
        if (elementLength < 3 || elementLength > dataBuffer.getLength() - offset) {
            throw new RuntimeException(new Exception("Data message header element length is invalid."));
        }
        length.setValue(elementLength);

        String connectionId = dataBuffer.readUtf8String(offset + 3, elementLength - 3);
        return new DatamessageheaderConnectionIdElement(connectionId);
    }

    private void setConnectionId(String connectionId) {
        __connectionId = Utf8.encode(connectionId);
    }
    public String getConnectionId() {
        return __connectionId != null ? Encoding.getUtf8().getString(__connectionId) : null;

    }

    public DataBuffer getBytes() {
        DataBuffer dataBuffer = __dataBufferPool.take(getLength());
        dataBuffer.write8(super.getType(), 0);
        dataBuffer.write16(getLength(), 1);
        dataBuffer.write(DataBuffer.wrap(__connectionId), 3);
        return dataBuffer;
    }

    public int getLength() {
        // For "abc" this gives 3 + 3 = 6.
        return __connectionId != null ? 3 + ArrayExtensions.getLength(__connectionId) : 3;
    }
}
