/*
 * Generates a sine tone as 16-bit PCM buffers for an audio config. The constructor precomputes the
 * phase step per sample, and each createBuffer call continues from a sample counter kept across
 * calls, so consecutive buffers join without restarting the wave.
 */
package fm.liveswitch;

class ToneGenerator {
    private static IDataBufferPool dataBufferPool = DataBufferPool.getTracer(FakeAudioSource.class);

    private double angle;
    private int amplitude;
    /**
     * Total samples produced so far; multiplied by angle to get each sample's phase.
     */
    private long signalCounter;
    private AudioConfig config;
    private float frequency;

    public AudioConfig getConfig() {
        return config;
    }

    private void setConfig(AudioConfig value) {
        config = value;
    }

    public float getFrequency() {
        return frequency;
    }

    private void setFrequency(float value) {
        frequency = value;
    }

    public int getAmplitude() {
        return amplitude;
    }

    private void setAmplitude(int value) {
        amplitude = value;
    }

    public ToneGenerator(AudioConfig config) {
        this(config, 440.0f);
    }

    public ToneGenerator(AudioConfig config, float frequency) {
        this(config, frequency, 16384);
    }

    public ToneGenerator(AudioConfig config, float frequency, int amplitude) {
        setConfig(config);
        setFrequency(frequency);
        setAmplitude(amplitude);
        // Radians advanced per sample, e.g. 440 Hz at a 48000 Hz clock rate gives about 0.0576.
        angle = 2.0 * MathAssistant.getPi() * getFrequency() / getConfig().getClockRate();
    }

    public DataBuffer createBuffer(int durationMs) {
        return createBuffer(durationMs, false);
    }

    public DataBuffer createBuffer(int durationMs, boolean pooled) {
        int dataLength = SoundUtility.calculateDataLength(durationMs, getConfig());

        DataBuffer dataBuffer;
        if (pooled) {
            dataBuffer = dataBufferPool.take(dataLength, true);
        } else {
            dataBuffer = DataBuffer.allocate(dataLength, true);
        }

        // Per-channel sample count, e.g. 20 ms at 48000 Hz gives 960, written interleaved at 2
        // bytes per channel.
        int sampleCount = getConfig().getClockRate() * durationMs / 1000;
        int position = 0;
        for (int i = 0; i < sampleCount; i++) {
            double sine = getAmplitude();
            // Scales the unit sine by amplitude; the default 16384 peaks at half the short range.
            short sample = (short)(MathAssistant.sin(angle * signalCounter) * sine);

            signalCounter++;
            if (signalCounter >= Long.MAX_VALUE) {
                signalCounter = 0;
            }

            // Write the same 16-bit sample to every channel.
            for (int c = 0; c < getConfig().getChannelCount(); c++) {
                dataBuffer.write16(sample, position);
                position += 2;
            }
        }

        return dataBuffer;
    }
}
