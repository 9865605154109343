// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.vp8;

public class Decoder extends fm.icelink.VideoDecoder {
    public Decoder() {
        super("libvpx VP8 Decoder");
    }
}
