/*
 * A singleton whose single worker thread runs submitted tasks one at a time, in the order given,
 * posting each result back through a main-looper handler.
 */
package com.helper.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a task off the main thread and hands its result to the callback on the main thread.
 */
public class TaskRunner {

    private static TaskRunner instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onComplete(R result);
    }

    public static TaskRunner getInstance() {
        if (instance == null)
            instance = new TaskRunner();
        return instance;
    }

    public <R> void executeAsync(final Callable<R> callable) {
        executeAsync(callable, null);
    }

    public <R> void executeAsync(final Callable<R> callable, final Callback<R> callback) {
        executor.execute(() -> {
            R result = null;
            try {
                // A thrown exception is printed and the callback still runs with null, so a null
                // result cannot be told apart from a failure.
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final R finalResult = result;
            handler.post(() -> {
                // Without a callback, as in the one-argument overload, the result is dropped.
                if (callback != null)
                    callback.onComplete(finalResult);
            });
        });
    }
}
