/*
 * Encodes a status vector chunk: the kind bit 0 is set, bit 1 holds a symbol-size flag, and the 14
 * bits from bit 2 hold either seven 2-bit symbols (flag true) or fourteen 1-bit symbols (flag
 * false). Getters and setters decode or encode the packed bits on every call instead of keeping a
 * symbol array, so the buffer is the chunk's only state.
 */
package fm.liveswitch;

public class TransportCCStatusVectorChunk extends fm.liveswitch.TransportCCPacketStatusChunk {

    public TransportCCStatusVectorChunk(fm.liveswitch.DataBuffer dataBuffer)
    {
        super(getRegisteredType(), dataBuffer);
    }

    /**
     * The symbol count must match the flag exactly, 7 when true and 14 when false, or a
     * RuntimeException is thrown. The flag is written first because setSymbols reads it back to
     * choose the layout.
     */
    public TransportCCStatusVectorChunk(boolean symbolSize, TransportCCPacketStatusSymbol[] symbols) {
        super(getRegisteredType());
        setSymbolSize(symbolSize);

        if (symbolSize) {
            if (ArrayExtensions.getLength(symbols) != 7) {
                throw new RuntimeException(new Exception(StringExtensions.format("Expected 7 symbols but only received {0}", IntegerExtensions.toString(ArrayExtensions.getLength(symbols)))));
            }
        } else {
            if (ArrayExtensions.getLength(symbols) != 14) {
                throw new RuntimeException(new Exception(StringExtensions.format("Expected 14 symbols but only received {0}", IntegerExtensions.toString(ArrayExtensions.getLength(symbols)))));
            }
        }

        setSymbols(symbols);
    }

    private fm.liveswitch.TransportCCPacketStatusSymbol[] get14Symbols() {
        fm.liveswitch.TransportCCPacketStatusSymbol[] symbols = new fm.liveswitch.TransportCCPacketStatusSymbol[14];
        int ofs = 0;
        for (int i = 0; i < 14; i++) {
            // Bits 2 through 15 hold one symbol each, with the first symbol at bit 2.
            symbols[i] = TransportCCUtility.deserialize1BitStatusSymbol(super.getDataBuffer().read1(0, ofs++ + 2));
        }
        return symbols;
    }

    private fm.liveswitch.TransportCCPacketStatusSymbol[] get7Symbols() {
        fm.liveswitch.TransportCCPacketStatusSymbol[] symbols = new fm.liveswitch.TransportCCPacketStatusSymbol[7];
        int ofs = 0;
        for (int i = 0; i < 7; i++) {
            // The pre-increment makes the offsets 2, 4, ..., 14, so symbol i occupies bits 2 + 2i
            // and 3 + 2i; set7Symbols uses the same offsets.
            symbols[i] = TransportCCUtility.deserialize2BitStatusSymbol(super.getDataBuffer().read2(0, ofs += 2));
        }
        return symbols;
    }

    public static boolean getRegisteredType() {
        return true;
    }

    private void set14Symbols(fm.liveswitch.TransportCCPacketStatusSymbol[] symbols) {
        int ofs = 0;
        for (int i = 0; i < 14; i++) {
            boolean status;
            if (i < ArrayExtensions.getLength(symbols)) {
                status = TransportCCUtility.serialize1BitStatusSymbol(symbols[i]);
            } else {
                status = false;
            }
            super.getDataBuffer().write1(status, 0, ofs++ + 2);
        }
    }

    private void set7Symbols(fm.liveswitch.TransportCCPacketStatusSymbol[] symbols) {
        int ofs = 0;
        for (int i = 0; i < 7; i++) {
            int status;
            if (i < ArrayExtensions.getLength(symbols)) {
                status = TransportCCUtility.serialize2BitStatusSymbol(symbols[i]);
            } else {
                status = 0;
            }
            super.getDataBuffer().write2(status, 0, ofs += 2);
        }
    }

    private void setSymbolList(int value) {
        super.getDataBuffer().write14(value, 0, 2);
    }

    private void setSymbolSize(boolean value) {
        super.getDataBuffer().write1(value, 0, 1);
    }

    private void setSymbols(fm.liveswitch.TransportCCPacketStatusSymbol[] symbols) {
        if (this.getSymbolSize()) {
            set7Symbols(symbols);
        } else {
            set14Symbols(symbols);
        }
    }

    /**
     * Depends only on the flag, not on how many symbols carry meaning, so padded slots are counted
     * too.
     */
    public int getSymbolCount() {
        if (this.getSymbolSize()) {
            return 7;
        }
        return 14;
    }

    /**
     * Returns the whole symbol area as one raw 14-bit value without decoding it.
     */
    public int getSymbolList() {
        return super.getDataBuffer().read14(0, 2);
    }

    public boolean getSymbolSize() {
        return super.getDataBuffer().read1(0, 1);
    }

    /**
     * Builds a new array on each call, so changes to the returned array do not reach the buffer.
     */
    public fm.liveswitch.TransportCCPacketStatusSymbol[] getSymbols() {
        if (this.getSymbolSize()) {
            return get7Symbols();
        }
        return get14Symbols();
    }

}
