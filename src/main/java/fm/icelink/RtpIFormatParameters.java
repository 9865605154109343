package fm.icelink;

/**
 * Maps RTP payload type numbers to their negotiated formats, with lookups by format and by full
 * name.
 */
public interface RtpIFormatParameters<TFormat extends MediaFormat<TFormat>> {
    TFormat getNegotiatedFormat(int payloadType);

    /**
     * Records the format for a payload type. It pairs with getNegotiatedFormat.
     */
    void setNegotiatedFormat(int payloadType, TFormat format);

    /**
     * Gets all negotiated formats.
     */
    TFormat[] getNegotiatedFormats();

    /**
     * Gets the negotiated payload type for the given format.
     * @param format The format.
     */
    int getNegotiatedPayloadType(TFormat format);

    /**
     * Gets the negotiated payload type for the given name.
     * @param name The name.
     */
    int getNegotiatedPayloadTypeByFullName(String name);


    /**
     * Gets the negotiated format for the given name.
     * @param name The name.
     */
    TFormat getNegotiatedFormatByFullName(String name);

    /**
     * Gets a value indicating whether or not a payload type is negotiated.
     * @param payloadType The payload type.
     */
    boolean hasNegotiatedPayloadType(int payloadType);
}
