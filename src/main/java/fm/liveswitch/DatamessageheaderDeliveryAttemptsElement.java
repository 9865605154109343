/*
 * Fixed 5-byte header element holding a delivery attempt count: type byte, 16-bit length at byte
 * 1, and the count as a 16-bit value at byte 3. Parsing and getBytes use this same layout.
 */
package fm.liveswitch;

class DatamessageheaderDeliveryAttemptsElement extends DatamessageheaderElement {

    private static IDataBufferPool __dataBufferPool = DataBufferPool.getTracer(DatamessageheaderDeliveryAttemptsElement.class);

	private int _deliveryAttempts;

    public DatamessageheaderDeliveryAttemptsElement(int deliveryAttempts) {
        super.setType(DatamessageheaderType.getDeliveryAttempts());
        setDeliveryAttempts(deliveryAttempts);
    }

    public static DatamessageheaderElement doParseBytes(DataBuffer dataBuffer, int offset, IntegerHolder length) {
        // Only checks that 5 bytes are present; the consumed length is reported as 5 and the
        // length field at byte 1 is not read.
        if (offset < 0 || offset + 5 > dataBuffer.getLength()) {
            throw new RuntimeException(new Exception("Data message header element is truncated."));
        }
        length.setValue(5);
        return new DatamessageheaderDeliveryAttemptsElement(dataBuffer.read16(offset + 3));
    }

    private void setDeliveryAttempts(int deliveryAttempts) {
        _deliveryAttempts = deliveryAttempts;
    }
    public int getDeliveryAttempts() {
        return _deliveryAttempts;
    }

    public DataBuffer getBytes() {
    	DataBuffer dataBuffer = __dataBufferPool.take(getLength());
        dataBuffer.write8(super.getType(), 0);
        dataBuffer.write16(getLength(), 1);
        // The count takes two bytes, matching the read16 used when parsing.
        dataBuffer.write16(getDeliveryAttempts(), 3);
        return dataBuffer;
    }

    public int getLength() {
        return 5;
    }
}
