// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.opus;

import fm.icelink.AudioConfig;

public class Decoder extends fm.icelink.AudioDecoder {
    private final AudioConfig config;

    public Decoder(AudioConfig config) {
        super("libopus Decoder");
        this.config = config;
    }

    public AudioConfig getConfig() {
        return config;
    }
}
