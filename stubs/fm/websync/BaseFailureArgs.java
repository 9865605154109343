// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

/** Common part of the failure callback arguments. */
public abstract class BaseFailureArgs {
    private final Exception exception;
    private boolean retry = true;

    BaseFailureArgs(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public String getErrorMessage() {
        return exception == null ? null : exception.getMessage();
    }

    public boolean getRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
