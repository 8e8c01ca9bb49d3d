/*
 * Lazily creates one process-wide instance. It forwards background work, main-thread posting and
 * main-thread checks to the TaskExecutor held in its public taskExecutor field, which starts as a
 * DiskAndMainTaskExecutor. The field is public and not final, so assigning another executor
 * changes where every later call goes.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TaskExecutorSingleton extends TaskExecutor {

    /**
     * volatile so that double-checked locking publishes a fully constructed instance to other
     * threads.
     */
    private static volatile TaskExecutorSingleton sInstance;
    @NonNull
    private static final Executor sMainThreadExecutor = new MainThreadExecutor();
    @NonNull
    private static final Executor sDiskIoExecutor = new DiskIoExecutor();
    @NonNull
    private TaskExecutor mDelegate;
    @NonNull
    public TaskExecutor taskExecutor;

    private TaskExecutorSingleton() {
        mDelegate = new DiskAndMainTaskExecutor();
        taskExecutor = mDelegate;
    }

    /**
     * Get the TaskExecutor instance.
     *
     * @return a TaskExecutor
     */
    @NonNull
    public static TaskExecutorSingleton getInstance() {
        // Fast path without locking once the instance exists.
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (TaskExecutorSingleton.class) {
            // Checked again under the class lock, so two threads that both passed the first check
            // still create only one instance.
            if (sInstance == null) {
                sInstance = new TaskExecutorSingleton();
            }

            return sInstance;
        }
    }

    @Override
    public final void executeInBackground(Runnable runnable) {
        taskExecutor.executeInBackground(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        taskExecutor.postToMainThread(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return taskExecutor.isMainThread();
    }

}
