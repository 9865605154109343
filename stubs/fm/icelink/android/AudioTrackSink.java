// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.android;

import fm.icelink.AudioConfig;

/** Plays received audio through an android.media.AudioTrack. */
public class AudioTrackSink extends fm.icelink.AudioSink {
    private final AudioConfig config;

    public AudioTrackSink(AudioConfig config) {
        super("Android AudioTrack Sink");
        this.config = config;
    }

    public AudioConfig getConfig() {
        return config;
    }
}
