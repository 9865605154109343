// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public abstract class AudioSink extends MediaElement {
    private boolean muted;

    protected AudioSink(String label) {
        super(label);
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
