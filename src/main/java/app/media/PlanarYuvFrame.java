/*
 * Repacks a RawFrame's three planes into tightly packed Y, U and V ByteBuffers, dropping row
 * padding. The constructor sizes the buffers for 4:2:0 data and fills them once; refilling needs
 * clearBuffers before fillFromPlanes.
 */
package app.media;

import java.nio.ByteBuffer;

public class PlanarYuvFrame {
    public PlanarYuvFrame(RawFrame frame) {
        width = frame.getWidth();
        height = frame.getHeight();

        // 640x480 gives 307200 Y bytes and 76800 each for U and V.
        int size = width*height;
        int uSize = size / 4;

        yBuffer = ByteBuffer.allocate(size);
        uBuffer = ByteBuffer.allocate(uSize);
        vBuffer = ByteBuffer.allocate(uSize);

        fillFromPlanes(frame);
    }

    /**
     * clear resets position and limit so the next fillFromPlanes writes from the start; otherwise
     * a second fill overflows the buffers.
     */
    public void clearBuffers() {
        yBuffer.clear();
        uBuffer.clear();
        vBuffer.clear();
    }

    public String getFormat() { return format; }

    public int width;
    public int height;
    public String format;

    public ByteBuffer yBuffer;
    public ByteBuffer uBuffer;
    public ByteBuffer vBuffer;

    public void fillFromPlanes(RawFrame frame) {
        format = frame.getFormat();

        ImagePlane yPlane = frame.getPlanes()[0];
        int yStride = yPlane.getRowStride();

        ImagePlane uPlane = frame.getPlanes()[1];
        int uStride = uPlane.getRowStride();

        ImagePlane vPlane = frame.getPlanes()[2];
        int vStride = vPlane.getRowStride();

        // Each row copies width bytes from offset + y*stride, skipping padding. Chroma copies stop
        // at height/2 rows of width/2 bytes, which fills the quarter-size buffers exactly.
        for(int y = 0; y < height; ++y){
            int yOffset = yPlane.getOffset()+y*yStride;
            yBuffer.put(yPlane.getData(), yOffset, width);

            if(y < height/2) {
                int uOffset = uPlane.getOffset()+y*uStride;
                int vOffset = vPlane.getOffset()+y*vStride;

                uBuffer.put(uPlane.getData(), uOffset, width/2);
                vBuffer.put(vPlane.getData(), vOffset, width/2);
            }
        }
        // put has advanced each position to the end; rewinding lets readers start at the first
        // byte.
        yBuffer.position(0);
        uBuffer.position(0);
        vBuffer.position(0);
    }
}
