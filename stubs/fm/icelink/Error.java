// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

/** An error of a connection or a media operation. */
public class Error {
    private final String description;
    private final Exception exception;

    public Error(String description, Exception exception) {
        this.description = description;
        this.exception = exception;
    }

    public String getDescription() {
        return description;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return description;
    }
}
