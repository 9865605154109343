/*
 * Fixed 7-byte header element holding a time to live: type byte, 16-bit length at byte 1, and a
 * 32-bit value at byte 3, kept as a long.
 */
package fm.liveswitch;

class DatamessageheaderTimeToLiveElement extends DatamessageheaderElement {

    private static IDataBufferPool __dataBufferPool = DataBufferPool.getTracer(DatamessageheaderTimeToLiveElement.class);

	private long _timeToLive;

    public DatamessageheaderTimeToLiveElement(long timeToLive) {
        super.setType(DatamessageheaderType.getTimeToLive());
        setTimeToLive(timeToLive);
    }

    public static DatamessageheaderElement doParseBytes(DataBuffer dataBuffer, int offset, IntegerHolder length) {
        // Needs 7 bytes from offset; with a 20-byte buffer, offsets 0 to 13 pass.
        if (offset < 0 || offset + 7 > dataBuffer.getLength()) {
            throw new RuntimeException(new Exception("Data message header element is truncated."));
        }
        length.setValue(7);
        // The length field at byte 1 is not read; 7 is always reported as consumed.
        return new DatamessageheaderTimeToLiveElement(dataBuffer.read32(offset + 3));
    }

    private void setTimeToLive(long timeToLive) {
        _timeToLive = timeToLive;
    }
    public long getTimeToLive() {
        return _timeToLive;
    }

    public DataBuffer getBytes() {
    	DataBuffer dataBuffer = __dataBufferPool.take(getLength());
        dataBuffer.write8(super.getType(), 0);
        dataBuffer.write16(getLength(), 1);
        // The long is written as 32 bits, the same width that parsing reads with read32.
        dataBuffer.write32(getTimeToLive(), 3);
        return dataBuffer;
    }

    public int getLength() {
        return 7;
    }
}
