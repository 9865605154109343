// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public class AudioFormat extends AudioConfig {
    public static final String OpusName = "opus";
    private final String name;

    public AudioFormat(String name, int clockRate, int channelCount) {
        super(clockRate, channelCount);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
