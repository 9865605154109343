/*
 * Gives IceLink's remote media pipeline its Android components: AudioTrack playback, an OpenGL
 * view scaled to cover its area, Opus and VP8 decoders, an optional software H.264 decoder, and
 * Matroska recorders. Constructor options pass through to RtcRemoteMedia.
 */
package com.galvemex.zaltaro.manager.ds.conference;

import android.content.Context;
import android.widget.FrameLayout;

import fm.icelink.AudioDecoder;
import fm.icelink.LayoutScale;
import fm.icelink.RtcRemoteMedia;
import fm.icelink.VideoDecoder;
import fm.icelink.VideoFormat;
import fm.icelink.ViewSink;
import fm.icelink.android.AudioTrackSink;
import fm.icelink.android.OpenGLSink;
import fm.icelink.openh264.Decoder;
import fm.icelink.yuv.ImageConverter;

public class RemoteMedia extends RtcRemoteMedia<FrameLayout> {
    private final Context context;
    private final boolean enableSoftwareH264;

    public RemoteMedia(final Context context, final boolean enableSoftwareH264, final boolean prioritizeOpusCodec, final boolean enableDenoiseExtension, AecContext aecContext) {
        super(prioritizeOpusCodec, enableDenoiseExtension, aecContext);
        this.context = context;
        this.enableSoftwareH264 = enableSoftwareH264;
        // initialize() runs last so that context and enableSoftwareH264, which the create methods
        // read, are already set.
        initialize();
    }

    @Override
    public fm.icelink.AudioSink createAudioRecorder(final fm.icelink.AudioFormat format) {
        // The file name joins the media id and the lower-cased format name. For example, id "r1"
        // with format "OPUS" gives "r1-remote-audio-opus.mkv". The video recorder uses the same
        // pattern with "-remote-video-".
        return new fm.icelink.matroska.AudioSink(getId() + "-remote-audio-" + format.getName().toLowerCase() + ".mkv");
    }

    @Override
    public fm.icelink.AudioSink createAudioSink(final fm.icelink.AudioConfig config) {
        return new AudioTrackSink(config);
    }

    @Override
    public VideoDecoder createH264Decoder() {
        // The OpenH264 software decoder is used only when enabled. Otherwise null is returned and
        // no H.264 decoder is supplied here.
        if (enableSoftwareH264) {
            return new Decoder();
        } else {
            return null;
        }
    }

    @Override
    public fm.icelink.VideoPipe createImageConverter(final VideoFormat format) {
        return new ImageConverter(format);
    }

    @Override
    public AudioDecoder createOpusDecoder(final fm.icelink.AudioConfig config) {
        return new fm.icelink.opus.Decoder(config);
    }

    @Override
    public fm.icelink.VideoSink createVideoRecorder(final fm.icelink.VideoFormat format) {
        return new fm.icelink.matroska.VideoSink(getId() + "-remote-video-" + format.getName().toLowerCase() + ".mkv");
    }

    @Override
    public ViewSink<FrameLayout> createViewSink() {
        // LayoutScale.Cover fills the view and crops video whose aspect ratio differs from it.
        return (ViewSink) new OpenGLSink(context, LayoutScale.Cover);
    }

    @Override
    public fm.icelink.VideoDecoder createVp8Decoder() {
        return new fm.icelink.vp8.Decoder();
    }

    @Override
    public fm.icelink.VideoDecoder createVp9Decoder() {
        return null;
    }
}
