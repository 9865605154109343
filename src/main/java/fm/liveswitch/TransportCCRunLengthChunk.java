/*
 * Encodes a run of one repeated status symbol in a 2-byte chunk: the kind bit 0 is clear, the
 * 2-bit symbol sits at bits 1-2, and the run length fills the 13 bits from bit 3, so lengths from
 * 0 to 8191 fit.
 */
package fm.liveswitch;

public class TransportCCRunLengthChunk extends fm.liveswitch.TransportCCPacketStatusChunk {

    /**
     * Wraps an already encoded chunk, and the getters decode straight from its bits.
     */
    public TransportCCRunLengthChunk(fm.liveswitch.DataBuffer dataBuffer)
    {
        super(getRegisteredType(), dataBuffer);
    }

    public TransportCCRunLengthChunk(fm.liveswitch.TransportCCPacketStatusSymbol symbol, int runLength) {
        super(getRegisteredType());
        setSymbol(symbol);
        setRunLength(runLength);
    }

    public static boolean getRegisteredType() {
        return false;
    }

    private void setRunLength(int value) {
        super.getDataBuffer().write13(value, 0, 3);
    }

    private void setSymbol(fm.liveswitch.TransportCCPacketStatusSymbol symbol) {
        super.getDataBuffer().write2(TransportCCUtility.serialize2BitStatusSymbol(symbol), 0, 1);
    }

    public int getRunLength() {
        return super.getDataBuffer().read13(0, 3);
    }

    public fm.liveswitch.TransportCCPacketStatusSymbol getSymbol() {
        return TransportCCUtility.deserialize2BitStatusSymbol(super.getDataBuffer().read2(0, 1));
    }

}
