package com.galvemex.platformabstraction.threading;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Platform specific class which runs operations sequentially on a dedicated worker thread.
 */
public final class SequentialDispatchQueue {

    private static final String TAG = "SequentialDispatchQueue";
    /**
     * Runs the parts of composite operations in parallel. The worker thread itself runs queued
     * items one at a time.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    private final Worker worker;

    public SequentialDispatchQueue(String name) {
        worker = new Worker(name);
    }

    // Helper class that provides a primitive worker-queue.
    public class Worker extends HandlerThread {
        private Handler handler;

        public Worker(String name) {
            super(name);
        }

        /**
         * getLooper blocks until the started thread has prepared its looper, so the handler can be
         * built right after start.
         */
        public synchronized void waitUntilReady() {
            handler = new Handler(getLooper());
        }
    }

    /**
     * Makes sure that the worker thread is initialized.
     */
    private synchronized void ensureInitialized() {
        // Only the first caller starts the thread, because the method is synchronized. A worker
        // that has quit is not restarted, since its state is no longer NEW.
        if (worker.getState() == Thread.State.NEW) {
            worker.start();
            worker.waitUntilReady();
        }
    }

    /**
     * Submit the operations to the executor and provides an iterable of Futures.
     */
    private Iterable<Future<Object>> operationsToFutures(Iterable<Operation> operations) {
        ArrayList<Future<Object>> futures = new ArrayList<Future<Object>>();

        for (final Operation operation : operations) {
            FutureTask<Object> future = new FutureTask<Object>(new Runnable() {
                @Override
                public void run() {
                    operation.execute();
                }
            }, null);

            try {
                executor.execute(future);
            } catch (RejectedExecutionException e) {
                // The executor has been shut down, so the part runs on the calling thread.
                future.run();
            }

            futures.add(future);
        }

        return futures;
    }

    /**
     * Waits for all operations to finish.
     */
    private void waitForOperations(Iterable<Future<Object>> futures) {
        for (Future<Object> future : futures) {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enqueue the passed operation associated with the sequential dispatch queue. The enqueued operation will be
     * dispatched sequentially with all enqueued and future dispatched operations. The method returns
     * immediately after enqueing the operation was scheduled.
     */
    public void enqueue(final Operation operation) {
        ensureInitialized();

        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                operation.execute();
            }
        });
    }

    /**
     * Enqueue the passed operation associated with the sequential dispatch queue. The enqueued operation will be
     * dispatched sequentially with all enqueued and future dispatched operations. The method returns
     * after the operation has completed.
     */
    public void enqueueAndWait(final Operation operation) {
        ensureInitialized();

        // Wrapping the operation in a FutureTask lets the caller block on get until the worker has
        // run it.
        final FutureTask<Object> futureOperation = new FutureTask<Object>(new Runnable() {
            @Override
            public void run() {
                operation.execute();
            }
        }, null);

        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                // Running the task on the worker keeps it in order with items posted earlier.
                futureOperation.run();
            }
        });

        // wait for the async execution to complete
        try {
            // This must not be called from an operation running on the worker. The task can only
            // run after the current item returns, so the wait would never end.
            futureOperation.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueue the passed composite operation associated with the sequential dispatch queue. Its operations run in
     * parallel with each other; the worker waits until all of them have finished before calling the completion
     * handler of the CompositeOperation. The method returns immediately after enqueing the operation was scheduled.
     */
    public void enqueueComposite(final CompositeOperation operation) {
        ensureInitialized();

        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                // The parts run on the executor while the worker blocks here. No later queued item
                // starts until all parts and onComplete are done.
                Iterable<Future<Object>> futures = operationsToFutures(operation.getOperations());

                // Failed parts are printed, and onComplete still runs.
                waitForOperations(futures);

                operation.onComplete();
            }
        });
    }

    /**
     * Enqueue the passed composite operation associated with the sequential dispatch queue. Its operations run in
     * parallel with each other; the worker waits until all of them have finished before calling the completion
     * handler of the CompositeOperation. The method returns after the operation has completed.
     */
    public void enqueueCompositeAndWait(final CompositeOperation operation) {
        ensureInitialized();

        final FutureTask<Object> futureCompositeOperation = new FutureTask<Object>(new Runnable() {
            @Override
            public void run() {
                Iterable<Future<Object>> futures = operationsToFutures(operation.getOperations());

                waitForOperations(futures);

                operation.onComplete();
            }
        }, null);

        worker.handler.post(new Runnable() {
            @Override
            public void run() {
                futureCompositeOperation.run();
            }
        });

        // wait for the async execution and the completion handler of the operation to terminate.
        try {
            futureCompositeOperation.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /*
    * Safely shut down the executors.
    */
    public synchronized void shutdown() {
        // Items already queued still run. Posts made after this are not run.
        worker.quitSafely();
        executor.shutdown();

        try {
            // Waits up to 60 seconds for running composite parts, then interrupts them and waits
            // up to 60 seconds more.
            if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                executor.awaitTermination(60, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            // Restores the interrupt flag so the caller can see it.
            Thread.currentThread().interrupt();
        }
    }
}
