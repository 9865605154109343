// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

/** A video sink that shows the frames in a view of type T. */
public abstract class ViewSink<T> extends VideoSink {
    protected ViewSink(String label) {
        super(label);
    }

    public abstract T getView();
}
