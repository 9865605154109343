// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.matroska;

/** Records audio to a Matroska file. */
public class AudioSink extends fm.icelink.AudioSink {
    private final String path;

    public AudioSink(String path) {
        super("Matroska Audio Sink");
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
