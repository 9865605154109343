// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink.yuv;

import fm.icelink.VideoFormat;

/** Converts decoded frames to the given output format. */
public class ImageConverter extends fm.icelink.VideoPipe {
    private final VideoFormat outputFormat;

    public ImageConverter(VideoFormat outputFormat) {
        super("libyuv Image Converter");
        this.outputFormat = outputFormat;
    }

    public VideoFormat getOutputFormat() {
        return outputFormat;
    }
}
