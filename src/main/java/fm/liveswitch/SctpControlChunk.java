/*
 * Base for SCTP control chunks, adding only a flag saying whether one may be bundled with DATA and
 * SACK chunks.
 */
package fm.liveswitch;

abstract class SctpControlChunk extends SctpChunk {
    public boolean getCanBundleWithDataAndSackChunks() {
        return this._canBundleWithDataAndSackChunks;
    }

    public void setCanBundleWithDataAndSackChunks(boolean value) {
        this._canBundleWithDataAndSackChunks = value;
    }

    private boolean _canBundleWithDataAndSackChunks;
}
