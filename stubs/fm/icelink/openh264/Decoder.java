// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.openh264;

public class Decoder extends fm.icelink.VideoDecoder {
    public Decoder() {
        super("OpenH264 Decoder");
    }
}
