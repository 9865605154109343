// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public abstract class VideoSink extends MediaElement {
    protected VideoSink(String label) {
        super(label);
    }
}
