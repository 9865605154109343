/*
 * Encodes and decodes the SCTP error cause with code 10, a bare four-byte cause header made of
 * code then length, with no body.
 */
package fm.liveswitch;

class SctpCookieReceivedWhileShuttingDown extends SctpErrorCause {
    public byte[] getBytes() {
        return SctpCookieReceivedWhileShuttingDown.getBytes(this);
    }

    public SctpCookieReceivedWhileShuttingDown() {
        super();

        super.setCauseCode(10);
    }

    public static byte[] getBytes(SctpCookieReceivedWhileShuttingDown cause) {
        ByteCollection bytes = new ByteCollection();

        byte[] causeCodeBytes = Binary.toBytes16(cause.getCauseCode(), false);
        bytes.addRange(causeCodeBytes);

        // The length is fixed at 4 because the cause has only its code and length fields.
        byte[] lengthBytes = Binary.toBytes16(4, false);
        bytes.addRange(lengthBytes);

        return bytes.toArray();
    }

    public static SctpCookieReceivedWhileShuttingDown parseBytes(byte[] bytes, IntegerHolder bytesRead) {
        Log.debug("SCTP Error: Cookie received while shutting down.");
        // Reports 4 bytes consumed without reading them, since the cause has a fixed size.
        bytesRead.setValue(4);
        return new SctpCookieReceivedWhileShuttingDown();
    }
}
