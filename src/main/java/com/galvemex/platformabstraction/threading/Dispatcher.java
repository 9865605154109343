package com.galvemex.platformabstraction.threading;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Provides the ability to dispatch operations on a thread pool.
 * Possible operations are simple operations or composites of several operations.
 */
public final class Dispatcher {

    /**
     * A cached pool creates threads on demand, so dispatched operations are not limited in number
     * and run concurrently.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Dispatch multiple tasks and wait for all of them to finish before
     * invoking the completion callback method provided by CompositeOperation.onComplete.
     */
    private Future<Object> executeCompositeOperation(final CompositeOperation compositeOperation) {

        // This coordinating task holds one pool thread while it waits for its child operations.
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<Future<Object>> futures = new ArrayList<Future<Object>>();

                // Every operation is submitted before any is awaited, so they run in parallel.
                for (final Operation operation : compositeOperation.getOperations()) {
                    Future<Object> future = executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            operation.execute();
                        }
                      }, null);

                      futures.add(future);
                    }

                // Waits in submission order. A failed or interrupted operation is printed and the
                // wait moves on to the next one.
                for (Future<Object> future : futures) {
                    try {
                        future.get();
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }
                }

                // Runs after every operation has finished or failed, and also when the list is
                // empty.
                compositeOperation.onComplete();
            }
        }, null);
    }

    /**
     * Dispatch a task that will run in the background.
     */
    private Future<Object> executeOperation(final Operation operation) {
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                operation.execute();
            }
        }, null);
    }

    /**
     * Dispatch a task that will run in the background.
     */
    public void dispatch(Operation operation) {
        executeOperation(operation);
    }

    /**
     * Dispatch a task that will run in the background and
     * block the calling thread until the task is finished.
     */
    public void dispatchAndWait(Operation operation) {
        Future<Object> future = executeOperation(operation);

        try {
            // A failure of the operation is printed and is not passed on to the caller.
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatch multiple tasks and wait for all of them to finish before
     * invoking the completion callback method provided by CompositeOperation.onComplete.
     */
    public void dispatchComposite(CompositeOperation compositeOperation) {
        executeCompositeOperation(compositeOperation);
    }

    /**
     * Dispatch multiple tasks that will run in background and
     * block the calling thread until all the tasks are finished.
     */
    public void dispatchCompositeAndWait(CompositeOperation compositeOperation) {
        Future<Object> future = executeCompositeOperation(compositeOperation);

        try {
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
