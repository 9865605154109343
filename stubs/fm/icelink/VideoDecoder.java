// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public abstract class VideoDecoder extends VideoPipe {
    protected VideoDecoder(String label) {
        super(label);
    }
}
