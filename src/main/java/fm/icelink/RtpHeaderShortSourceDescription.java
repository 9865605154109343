package fm.icelink;

/**
 * Represents an RTP header short source description header.
 */
public abstract class RtpHeaderShortSourceDescription extends RtpHeaderExtensionElement {

    /**
     * Base for one-byte SDES text extensions. The ID starts at -1 until a public constructor sets
     * it.
     */
    private RtpHeaderShortSourceDescription(RtpHeaderExtensionType type, RtpHeaderExtensionForm form) {
        super();
        super.setId(-1);
        super.setType(type);
        super.setForm(form);
    }

    /**
     * Creates a new RtpHeaderShortSourceDescription from a type, form, ID and text (UTF-8).
     * @param type The type.
     * @param form The form.
     * @param id The ID.
     * @param textUtf8 The text (UTF-8)
     */
    public RtpHeaderShortSourceDescription(RtpHeaderExtensionType type, RtpHeaderExtensionForm form, int id, byte[] textUtf8) {
        this(type, form);
        // Set after the private constructor, which reset the ID to -1.
        super.setId(id);
        setTextUtf8(textUtf8);
    }

    /**
     * Creates a new RtpHeaderShortSourceDescription.
     * @param type The type.
     * @param form The form.
     * @param text The text.
     */
    public RtpHeaderShortSourceDescription(RtpHeaderExtensionType type, RtpHeaderExtensionForm form, String text) {
        this(type, form);
        setText(text);
    }

    /**
     * Parses an RtpHeaderShortSourceDescription instance from an array of bytes.
     * @param header The array of bytes.
     * @param offset The offset into the array of bytes.
     * @param bytesRead The number of bytes read.
     * @param idHolder The ID.
     * @param textUtf8Holder The text (UTF-8).
     */
    public static void parseBytes(DataBuffer header, int offset, IntegerHolder bytesRead, IntegerHolder idHolder, Holder<byte[]> textUtf8Holder) {
        idHolder.setValue(header.read4(offset, 0));
        int textLength = header.read4(offset, 4);
        ++textLength; // The stored length is one less than the actual text length.
        // The text follows the single header byte and is copied out of the buffer into its own
        // array.
        textUtf8Holder.setValue(header.subset(offset + 1, textLength).toArray());
        bytesRead.setValue(textLength + 1);
    }

    /**
     * Both setters keep the string and its UTF-8 bytes in step. Null is rejected with a
     * RuntimeException.
     */
    private void setText(String text) {
        if (text == null) {
            throw new RuntimeException(new Exception("Text cannot be null."));
        }
        __text = text;
        __textUtf8 = Utf8.encode(text);
    }
    private String __text;

    private void setTextUtf8(byte[] textUtf8) {
        if (textUtf8 == null) {
            throw new RuntimeException(new Exception("Text (UTF-8) cannot be null."));
        }
        __textUtf8 = textUtf8;
        __text = Utf8.decode(textUtf8);
    }

    @Override
    public void fillBytes(DataBuffer header, int offset, IntegerHolder bytesWritten) {
        header.write4(super.getId(), offset, 0);
        // Stored as one less than the byte count, matching the increment in parseBytes.
        header.write4(ArrayExtensions.getLength(getTextUtf8()) - 1, offset, 4);
        header.writeBytes(
                getTextUtf8(), offset + 1);
        // One header byte plus the text, so a 4-byte text gives 5.
        bytesWritten.setValue(getLength());
    }

    /**
     * Gets the length of the extension.
     * @return The length of the extension.
     */
    @Override
    public int getLength() {
        return ArrayExtensions.getLength(getTextUtf8()) + 1;
    }

    /**
     * Gets the text.
     * @return The text.
     */
    public String getText() {
        return __text;
    }

    /**
     * Gets the text (UTF-8).
     * @return The text (UTF-8).
     */
    public byte[] getTextUtf8() {
        return __textUtf8;
    }
    private byte[] __textUtf8;
}
