/*
 * Base for the header element types, holding the numeric type every element shares. parseBytes
 * reads the type byte at offset and passes the element to the matching subclass parser, which
 * checks bounds and stores the consumed byte count in length so the caller can step to the next
 * element.
 */
package fm.liveswitch;

abstract class DatamessageheaderElement {

    public DatamessageheaderElement() {
    }

    private int _type;

    public int getType() {
        return _type;
    }
    public void setType(int type) {
        _type = type;
    }

    public static DatamessageheaderElement parseBytes(DataBuffer dataBuffer, int offset, IntegerHolder length) {
        int type = dataBuffer.read8(offset);
        if (type == DatamessageheaderType.getTimeToLive()) {
            return DatamessageheaderTimeToLiveElement.doParseBytes(dataBuffer, offset, length);
        } else if (type == DatamessageheaderType.getDeliveryAttempts()) {
            return DatamessageheaderDeliveryAttemptsElement.doParseBytes(dataBuffer, offset, length);
        } else if (type == DatamessageheaderType.getConnectionId()) {
            return DatamessageheaderConnectionIdElement.doParseBytes(dataBuffer, offset, length);
        } else {
            // Types without their own class become an unknown element that keeps the raw payload
            // for rewriting.
            return DatamessageheaderUnknownElement.doParseBytes(dataBuffer, offset, length);
        }
    }

    public abstract DataBuffer getBytes();

    public abstract int getLength();
}
