/*
 * Holds one image plane as a byte array starting at offset, with pixel and row strides;
 * PlanarYuvFrame reads the array, offset and row stride to copy rows.
 */
package app.media;

public class ImagePlane {
    public int pixelStride;
    public int rowStride;
    public byte [] data;
    public int offset;

    public byte[] getData(){return data;}
    public int getOffset(){return offset;}
    public int getPixelStride(){return pixelStride;}
    public int getRowStride(){return rowStride;}

    public void setData(byte[] d) { data = d; }
    public void setOffset(int value) { offset = value; }
    public void setPixelStride(int value) { pixelStride = value; }
    public void setRowStride(int value) { rowStride = value; }
}
