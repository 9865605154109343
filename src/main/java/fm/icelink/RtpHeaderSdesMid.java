package fm.icelink;

/**
 * Represents an RTP header SDES MID.
 */
public class RtpHeaderSdesMid extends RtpHeaderExtensionElement {
    /**
     * The formal name of this RtpHeaderSdesMid.
     */
    public static final String FormalName = "urn:ietf:params:rtp-hdrext:sdes:mid";

    /**
     * Starts with ID -1. parseBytes sets the real ID afterwards, while the public constructors
     * leave it at -1.
     */
    private RtpHeaderSdesMid(RtpHeaderExtensionForm form) {
        super();
        super.setId(-1);
        super.setType(RtpHeaderExtensionType.SdesMid);
        super.setForm(form);
    }

    /**
     * Creates a new RtpHeaderSdesMid in One Byte form.
     * @param identifier The identifier.
     */
    public RtpHeaderSdesMid(String identifier) {
        this(identifier, RtpHeaderExtensionForm.OneByte);
    }

    /**
     * Creates a new RtpHeaderSdesMid.
     * @param identifier The identifier.
     * @param form The form.
     */
    public RtpHeaderSdesMid(String identifier, RtpHeaderExtensionForm form) {
        this(form);
        __identifier = identifier;
    }

    /**
     * Encoded once on first use and then reused, so a later direct write to __identifier does not
     * change these bytes.
     */
    private byte[] getTextUtf8() {
        if (__textUtf8 == null) {
            __textUtf8 = Utf8.encode(getIdentifier());
        }
        return __textUtf8;
    }
    private byte[] __textUtf8;

    /**
     * Parses an RtpHeaderSdesMid instance from an array of bytes.
     * @param header The array of bytes.
     * @param offset The offset into the array of bytes.
     * @param bytesRead The number of bytes read.
     * @param form The form.
     * @return The RtpHeaderSdesMid instance.
     */
    public static RtpHeaderSdesMid parseBytes(DataBuffer header, int offset, IntegerHolder bytesRead, RtpHeaderExtensionForm form) {
        // One-byte form packs ID and length into two 4-bit fields of the first byte. Two-byte form
        // gives each its own byte.
        int id = (Global.equals(form, RtpHeaderExtensionForm.OneByte)) ? header.read4(offset, 0) : header.read8(offset);
        int namesLength = (Global.equals(form, RtpHeaderExtensionForm.OneByte)) ? header.read4(offset, 4) : header.read8(offset + 1);
        // One-byte form stores the length as one less than the text size, so one is added back.
        // The text starts after the one or two header bytes.
        String identifier = Global.equals(form, RtpHeaderExtensionForm.OneByte) ? header.readUtf8String(offset + 1, namesLength + 1) : header.readUtf8String(offset + 2, namesLength);
        // Both forms give the same total, 1 + (n + 1) or 2 + n. With a 3-byte text, one-byte form
        // stores 2 and reads 4, and two-byte form stores 3 and reads 5.
        int extensionBytesRead = namesLength + 2;

        bytesRead.setValue(extensionBytesRead);
        RtpHeaderSdesMid extension = new RtpHeaderSdesMid(identifier, form);
        extension.setId(id);
        return extension;
    }

    private void setIdentifier(String identifier) {
        __identifier = identifier;
        __textUtf8 = Utf8.encode(getIdentifier());
    }

    @Override
    public void fillBytes(DataBuffer header, int offset, IntegerHolder bytesWritten) {
        int extensionBytesWritten = (ArrayExtensions.getLength(getTextUtf8()));
        if (Global.equals(super.getForm(), RtpHeaderExtensionForm.OneByte)) {
            header.write4(super.getId(), offset, 0);
            // Written as one less than the byte count, mirroring the one added back in parseBytes.
            header.write4(extensionBytesWritten - 1, offset, 4);
            header.writeBytes(getTextUtf8(), offset + 1);
            // Adds the header bytes to the text size, so "abc" takes 4 bytes in one-byte form and
            // 5 in two-byte form.
            extensionBytesWritten++;
        } else {
            header.write8(super.getId(), offset);
            header.write8(extensionBytesWritten, offset + 1);
            header.writeBytes(getTextUtf8(), offset + 2);
            extensionBytesWritten += 2;
        }
        bytesWritten.setValue(extensionBytesWritten);
    }

    /**
     * Identifier.
     */
    public String getIdentifier() {
        return __identifier;
    }
    public String __identifier;

    /**
     * Gets the length (in bytes) of the header extension.
     */
    @Override
    public int getLength() {
        // Must match what fillBytes writes: the text, one header byte, and a second header byte in
        // two-byte form.
        int extensionLength = (ArrayExtensions.getLength(getTextUtf8())) + 1;
        if (Global.equals(super.getForm(), RtpHeaderExtensionForm.TwoByte)) {
            extensionLength++;
        }
        return extensionLength;
    }
}
