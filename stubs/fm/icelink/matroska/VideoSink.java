// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.matroska;

/** Records video to a Matroska file. */
public class VideoSink extends fm.icelink.VideoSink {
    private final String path;

    public VideoSink(String path) {
        super("Matroska Video Sink");
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
