/*
 * Base for header extensions whose payload is UTF-8 text. The string constructor encodes the text
 * into the data bytes, and getText decodes those bytes back into a string.
 */
package fm.liveswitch;

abstract class RtpHeaderTextDescription extends RtpHeaderDataDescription
{
    // consructors

    public RtpHeaderTextDescription(RtpHeaderExtensionType type, RtpHeaderExtensionForm form, int id, byte[] data)
    {
        super(type, form, id, data);
    }

    public RtpHeaderTextDescription(RtpHeaderExtensionType type, RtpHeaderExtensionForm form, String text)
    {
        super(type, form, -1, Utf8.encode(text));
    }

    // properties

    public String getText()
    {
        // Decodes the current data on every call instead of caching a string.
        return Utf8.decode(getData());
    }
}
