// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public abstract class VideoPipe extends MediaElement {
    protected VideoPipe(String label) {
        super(label);
    }
}
