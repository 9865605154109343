// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public class VideoFormat {
    public static final String Vp8Name = "VP8";
    public static final String H264Name = "H264";
    public static final String I420Name = "I420";
    private final String name;

    public VideoFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
