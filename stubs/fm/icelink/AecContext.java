// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

/** Shared acoustic echo cancellation state of the local and remote audio of one call. */
public class AecContext {
    private final int tailLengthMs;

    public AecContext() {
        this(200);
    }

    public AecContext(int tailLengthMs) {
        this.tailLengthMs = tailLengthMs;
    }

    public int getTailLength() {
        return tailLengthMs;
    }
}
