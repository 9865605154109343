// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

/** A step of a media pipeline (source, pipe, decoder or sink). */
public abstract class MediaElement {
    private final String label;
    private boolean destroyed;

    protected MediaElement(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean getIsDestroyed() {
        return destroyed;
    }
}
