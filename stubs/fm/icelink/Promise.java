// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

import java.util.ArrayList;
import java.util.List;

/** A Future that is resolved or rejected once; callbacks added afterwards run at once. */
public class Promise<T> extends Future<T> {
    private FutureState state = FutureState.Pending;
    private T result;
    private Exception exception;
    private final List<IAction1<T>> resolves = new ArrayList<>();
    private final List<IAction1<Exception>> rejects = new ArrayList<>();

    public static <R> Promise<R> resolveNow(R result) {
        Promise<R> promise = new Promise<>();
        promise.resolve(result);
        return promise;
    }

    public static <R> Promise<R> rejectNow(Exception exception) {
        Promise<R> promise = new Promise<>();
        promise.reject(exception);
        return promise;
    }

    @Override
    public synchronized FutureState getState() {
        return state;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public Future<T> then(IAction1<T> resolve, IAction1<Exception> reject) {
        FutureState now;
        synchronized (this) {
            now = state;
            if (now == FutureState.Pending) {
                if (resolve != null) resolves.add(resolve);
                if (reject != null) rejects.add(reject);
                return this;
            }
        }
        if (now == FutureState.Resolved && resolve != null) {
            resolve.invoke(result);
        } else if (now == FutureState.Rejected && reject != null) {
            reject.invoke(exception);
        }
        return this;
    }

    /** Returns false when the promise had already ended. */
    public boolean resolve(T result) {
        List<IAction1<T>> callbacks;
        synchronized (this) {
            if (state != FutureState.Pending) return false;
            state = FutureState.Resolved;
            this.result = result;
            callbacks = new ArrayList<>(resolves);
            resolves.clear();
            rejects.clear();
        }
        for (IAction1<T> callback : callbacks) callback.invoke(result);
        return true;
    }

    /** Returns false when the promise had already ended. */
    public boolean reject(Exception exception) {
        List<IAction1<Exception>> callbacks;
        synchronized (this) {
            if (state != FutureState.Pending) return false;
            state = FutureState.Rejected;
            this.exception = exception;
            callbacks = new ArrayList<>(rejects);
            resolves.clear();
            rejects.clear();
        }
        for (IAction1<Exception> callback : callbacks) callback.invoke(exception);
        return true;
    }
}
