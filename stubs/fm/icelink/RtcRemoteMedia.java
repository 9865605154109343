// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

import java.util.UUID;

/**
 * Media received from the remote peer. initialize() builds the receiving pipelines through the
 * create* factory methods of the subclass: audio decoder to sink, and video decoders, converter and
 * view sink. A null decoder leaves that codec out.
 */
public abstract class RtcRemoteMedia<T> {
    private final String id = UUID.randomUUID().toString();
    private final boolean prioritizeOpusCodec;
    private final boolean enableDenoiseExtension;
    private final AecContext aecContext;
    private ViewSink<T> viewSink;
    private AudioSink audioSink;
    private AudioDecoder opusDecoder;
    private VideoDecoder vp8Decoder, vp9Decoder, h264Decoder;
    private VideoPipe imageConverter;
    private boolean audioMuted, videoMuted;

    protected RtcRemoteMedia(boolean prioritizeOpusCodec, boolean enableDenoiseExtension, AecContext aecContext) {
        this.prioritizeOpusCodec = prioritizeOpusCodec;
        this.enableDenoiseExtension = enableDenoiseExtension;
        this.aecContext = aecContext;
    }

    public abstract AudioSink createAudioRecorder(AudioFormat format);

    public abstract AudioSink createAudioSink(AudioConfig config);

    public abstract VideoDecoder createH264Decoder();

    public abstract VideoPipe createImageConverter(VideoFormat format);

    public abstract AudioDecoder createOpusDecoder(AudioConfig config);

    public abstract VideoSink createVideoRecorder(VideoFormat format);

    public abstract ViewSink<T> createViewSink();

    public abstract VideoDecoder createVp8Decoder();

    public abstract VideoDecoder createVp9Decoder();

    protected boolean initialize() {
        AudioConfig opusConfig = new AudioConfig(48000, 2);
        audioSink = createAudioSink(opusConfig);
        opusDecoder = createOpusDecoder(opusConfig);
        viewSink = createViewSink();
        vp8Decoder = createVp8Decoder();
        vp9Decoder = createVp9Decoder();
        h264Decoder = createH264Decoder();
        imageConverter = createImageConverter(new VideoFormat(VideoFormat.I420Name));
        return audioSink != null && viewSink != null;
    }

    public String getId() {
        return id;
    }

    public T getView() {
        return viewSink == null ? null : viewSink.getView();
    }

    public AecContext getAecContext() {
        return aecContext;
    }

    public boolean getPrioritizeOpusCodec() {
        return prioritizeOpusCodec;
    }

    public boolean getEnableDenoiseExtension() {
        return enableDenoiseExtension;
    }

    /** Video codecs this side can decode, in order of preference. */
    public String[] getVideoCodecs() {
        java.util.List<String> codecs = new java.util.ArrayList<>();
        if (vp8Decoder != null) codecs.add(VideoFormat.Vp8Name);
        if (vp9Decoder != null) codecs.add("VP9");
        if (h264Decoder != null) codecs.add(VideoFormat.H264Name);
        return codecs.toArray(new String[0]);
    }

    public boolean getAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean muted) {
        audioMuted = muted;
        if (audioSink != null) audioSink.setMuted(muted);
    }

    public boolean getVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean muted) {
        videoMuted = muted;
    }

    public void destroy() {
        for (MediaElement element : new MediaElement[]{audioSink, opusDecoder, viewSink, vp8Decoder, vp9Decoder, h264Decoder, imageConverter}) {
            if (element != null) element.destroy();
        }
    }
}
