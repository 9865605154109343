/*
 * Runs queued items one at a time through either an action or a future-returning function, on a
 * drain loop handed to ManagedThread.dispatch. enqueue appends under the __condition lock and
 * starts a loop only when none is active; the loop swaps out the pending list, processes it
 * outside the lock, and repeats until the list is empty. __queueCount lets waitForDrain wait for
 * the loop to pulse the condition at zero, and destroy stops further enqueues.
 */
package fm.liveswitch;

import java.util.ArrayList;

public class DispatchQueue<T> implements IDispatchQueue<T> {

    private static ILog __log = Log.getLogger(DispatchQueue.class);

    /**
     * True while a drain loop is running; set and cleared only under __condition, so a second loop
     * is not started while one is draining.
     */
    private boolean __active;
    private IAction1<T> __action;
    private IFunction1<T, Future<Object>> __function;
    private boolean __completed;

    private DispatchQueue() {}
    public DispatchQueue(IAction1<T> action) {
        this();
        __action = action;
    }
    public DispatchQueue(IFunction1<T, Future<Object>> function) {
        this();
        __function = function;
    }

    @SuppressWarnings("resource")
    private ManagedCondition __condition = new ManagedCondition();
    @SuppressWarnings("resource")
    private ManagedAutoReleasePool __itemAutoReleasePool = new ManagedAutoReleasePool();
    @SuppressWarnings("resource")
    private ManagedAutoReleasePool __itemsAutoReleasePool = new ManagedAutoReleasePool();
    private ArrayList<T> __queue = new ArrayList<T>();

    private long __queueCount;

    public long getQueueCount() {
        return __queueCount;
    }

    private void dispatch() {
        ManagedThread.dispatch(new IAction0() { public void invoke() {
            // Keeps swapping and draining until processItems finds the list empty and clears
            // __active.
            while (processItems()) {}
            synchronized (__condition)
            {
                if (__queueCount == 0)
                {
                    __condition.pulseAll();
                }
            }
        }});
    }
    private void processItem(T item) {
        __itemAutoReleasePool.loopBegin();
        try {
            synchronized (__condition) { __queueCount--; }

            IAction1<T> action = __action;
            IFunction1<T, Future<Object>> function = __function;

            if (action != null) {
                action.invoke(item);
            }
            else if (function != null) {
                // Waits on the returned future, so the next item starts only after this one's work
                // finishes.
                function.invoke(item).waitForPromise();
            }
        }
        catch (Exception e) {
            // A failing item is logged and dropped; the rest of the batch still runs.
            __log.error("Unexpected exception encountered while processing dispatch queue item.", e);
        }
        finally {
            __itemAutoReleasePool.loopEnd();
        }
    }
    private boolean processItems() {
        boolean includeMore;

        __itemsAutoReleasePool.loopBegin();
        try {
            ArrayList<T> queue = __queue;

            synchronized (__condition)
            {
                if (ArrayListExtensions.getCount(queue) == 0) {
                    __active = false;
                    includeMore = false;
                }
                else
                {
                    // A fresh list is installed under the lock, so producers keep appending while
                    // the taken batch runs unlocked.
                    __queue = new ArrayList<T>();
                    includeMore = true;
                }
            }

            if (!includeMore)
                return false;

            for (T item : queue) {
                processItem(item);
            }
        }
        catch (Exception e) {
            __log.error("Unexpected exception encountered while reading dispatch queue channel.", e);
        }
        finally {
            __itemsAutoReleasePool.loopEnd();
        }
        return true;
    }
    private boolean tryWrite(T item) {
        boolean retVal = false;

        synchronized (__condition)
        {
        	// if we've been destroyed, bail out, otherwise we'll add items to the queue but never process them.
        	if (__completed)
        		return false;

            __queue.add(item);
            __queueCount++;

            // Only the enqueue that flips __active starts a loop; the others rely on the running
            // loop's next swap to pick up their item.
            if (!__active)
            {
                __active = true;
                retVal = true;
            }
        }

        if (retVal)
        {
            dispatch();
        }

        return true;
    }

    public void destroy() {
        // Items still queued after this are taken and counted down without a callback, since both
        // are null.
        __action = null;
        __function = null;
        synchronized (__condition) { __completed = true; }
    }
    public void enqueue(T item) { if (!tryWrite(item)) { __log.debug("Could not write item to dispatch queue."); } }
    public void waitForDrain()
    {
        synchronized (__condition)
        {
            if (__queueCount != 0)
            {
                __condition.halt();
            }
        }
    }
}
