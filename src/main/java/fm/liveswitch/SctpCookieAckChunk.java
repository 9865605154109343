/*
 * Builds and parses the four-byte COOKIE ACK chunk, which carries no body and is marked bundleable
 * with DATA and SACK chunks.
 */
package fm.liveswitch;

class SctpCookieAckChunk extends SctpControlChunk {
    public byte[] getBytes() {
        return SctpCookieAckChunk.getBytes(this);
    }

    public SctpCookieAckChunk() {
        this.setCanBundleWithDataAndSackChunks(true);
        this.setType(SctpChunkType.getCookieAck());
        this.setUnrecognized(false);
    }

    public static byte[] getBytes(SctpCookieAckChunk cookieAckChunk) {
        ByteCollection bytes = new ByteCollection();

        byte chunkType = (byte)cookieAckChunk.getType();
        bytes.add(chunkType);

        byte chunkFlags = 0x00;
        bytes.add(chunkFlags);

        int length = 4;
        byte[] lengthBytes = Binary.toBytes16(length, false);
        // Inserting at index 2 places the length right after the type and flags bytes, giving a
        // 4-byte chunk.
        bytes.insertRange(2, lengthBytes);

        return bytes.toArray();
    }

    public static SctpCookieAckChunk parseBytes(byte[] bytes, IntegerHolder bytesRead) {
        Log.debug("SCTP manager received COOKIE_ACK chunk from the other party");
        // The input is not inspected; the chunk is assumed to be exactly its 4-byte header.
        bytesRead.setValue(4);
        return new SctpCookieAckChunk();
    }
}
