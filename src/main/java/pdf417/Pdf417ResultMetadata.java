/*
 * Mutable per-symbol PDF417 extra data: segment index, count and last flag, file id, sender,
 * addressee, file name, size, checksum, timestamp and an optional int array. Pdf417Reader attaches
 * an instance to a ScanResult whenever the decoder supplies one. The fields are public, so the
 * getters and setters are plain accessors with no checks.
 */
package pdf417;

//  METADATA STRUCTURE HOLDER
public final class Pdf417ResultMetadata {

    public int segmentIndex;
    public String fileId;
    public boolean lastSegment;
    /**
     * segmentCount, fileSize, checksum and timestamp all hold -1 until assigned. segmentIndex, by
     * contrast, defaults to 0, so its value cannot show whether it was ever set.
     */
    public int segmentCount = -1;
    public String sender;
    public String addressee;
    public String fileName;
    public long fileSize = -1L;
    public long checksum = -1L;
    public int[] optionalData;
    public int timestamp = -1;

    public String getAddressee() {
        return addressee;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Deprecated
    public int[] getOptionalData() {
        return optionalData;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public String getSender() {
        return sender;
    }

    public long getChecksum() {
        return checksum;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    @Deprecated
    public void setOptionalData(int[] optionalData) {
        // The array is kept by reference and getOptionalData returns the same array, so later
        // changes to it show through.
        this.optionalData = optionalData;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setChecksum(long checksumIn) {
        checksum = checksumIn;
    }

}
