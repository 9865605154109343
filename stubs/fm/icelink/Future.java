// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

/** The result of an asynchronous operation, given later to the callbacks passed to then(). */
public abstract class Future<T> {
    /** Runs resolve with the result, or reject with the failure, once the operation ends. */
    public abstract Future<T> then(IAction1<T> resolve, IAction1<Exception> reject);

    public Future<T> then(IAction1<T> resolve) {
        return then(resolve, null);
    }

    public abstract FutureState getState();
}
