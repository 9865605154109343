// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public abstract class AudioDecoder extends MediaElement {
    protected AudioDecoder(String label) {
        super(label);
    }
}
