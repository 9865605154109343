package com.galvemex.remotecontrol;

/**
 * Information about a streaming source status
 */
public final class StreamingSourceInfo {
    /**
     * The current streaming source type
     */
    final StreamingSourceTypeBox streamingSourceType;
    /**
     * The current streaming source instance number
     */
    final Integer streamingSourceInstanceNr;

    public StreamingSourceInfo(
            StreamingSourceTypeBox streamingSourceType,
            Integer streamingSourceInstanceNr) {
        this.streamingSourceType = streamingSourceType;
        this.streamingSourceInstanceNr = streamingSourceInstanceNr;
    }

    /**
     * The current streaming source instance number
     */
    public Integer getStreamingSourceInstanceNr() {
        return this.streamingSourceInstanceNr;
    }

    /**
     * The current streaming source type
     */
    public StreamingSourceTypeBox getStreamingSourceType() {
        return this.streamingSourceType;
    }

    @Override
    public String toString() {
        // String concatenation prints a missing field as "null", e.g.
        // "StreamingSourceInfo{streamingSourceType=null,streamingSourceInstanceNr=null}".
        return "StreamingSourceInfo{" +
                "streamingSourceType=" + this.streamingSourceType +
                "," + "streamingSourceInstanceNr=" + this.streamingSourceInstanceNr +
        "}";
    }
}
