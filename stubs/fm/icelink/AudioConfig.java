// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public class AudioConfig {
    private final int clockRate;
    private final int channelCount;

    public AudioConfig(int clockRate, int channelCount) {
        this.clockRate = clockRate;
        this.channelCount = channelCount;
    }

    public int getClockRate() {
        return clockRate;
    }

    public int getChannelCount() {
        return channelCount;
    }
}
