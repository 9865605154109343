/*
 * Processes enqueued items one at a time, in submission order, on a single daemon worker thread.
 * Each item goes to the action or the future-returning function given to the constructor, and the
 * action is used when it is set.
 */
package fm.icelink;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DispatchQueue<T>
{
    public DispatchQueue(IAction1<T> action)
    {
        _action = action;
        _queueCount = new AtomicLong();
        _executor = createExecutor();
    }
    private IAction1<T> _action;
    
    public DispatchQueue(IFunction1<T, Future<Object>> func)
    {
        _func = func;
        _queueCount = new AtomicLong();
        _executor = createExecutor();
    }
    private IFunction1<T, Future<Object>> _func;

    public void enqueue(final T item)
    {
        _queueCount.increment();
        
        _executor.submit(new Runnable()
        {
            @Override
            public void run()
            {
                // Decremented when the task starts, not when it finishes, so getQueueCount counts
                // only items still waiting.
                _queueCount.decrement();
                if (_action != null)
                {
                    _action.invoke(item);
                }
                else
                {
                    // Calls waitForPromise on the returned future within the task, so with one
                    // thread the next item starts only after it returns.
                    _func.invoke(item).waitForPromise();
                }
            }
        });    
    }
    
    public long getQueueCount()
    {
        return _queueCount.getValue();        
    }
    private AtomicLong _queueCount;
    
    private ExecutorService _executor; 

    private static ExecutorService createExecutor()
    {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable r)
            {
                Thread thread = Executors.defaultThreadFactory().newThread(r);
                thread.setDaemon(true);
                return thread;
            }
        });
        // The lone thread exits after 60 idle seconds and is recreated on the next submit; being a
        // daemon, it never keeps the JVM alive.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
