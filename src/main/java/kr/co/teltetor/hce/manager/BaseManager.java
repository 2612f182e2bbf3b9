/*
 * Tracks background tasks started through runTask so that callers can later ask whether any are
 * still running or cancel them. Each task is held only through a WeakReference in loaders, so
 * tracking never keeps a task alive, and entries whose task has been collected are skipped. All
 * reads and replacements of loaders synchronize on the manager instance. The list grows with every
 * runTask and is only rebuilt by the two release methods.
 */
package kr.co.teltetor.hce.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.task.BaseTask;

public class BaseManager {
    protected Context context;
    /**
     * Only runTask adds to this list; only release(boolean) and release(listener) replace it.
     */
    protected List<WeakReference<BaseTask<?>>> loaders;

    /**
     * Instantiates a new base manager.
     *
     * @param context the context
     */
    public BaseManager(Context context) {
        this.context = context;
        this.loaders = new ArrayList<WeakReference<BaseTask<?>>>();
    }

    /**
     * Here context stays null, so subclass code that reads it must not rely on it.
     */
    public BaseManager() {
        this.loaders = new ArrayList<WeakReference<BaseTask<?>>>();
    }

    /**
     * Release.
     *
     * @param interrupt the interrupt
     */
    public synchronized void release(boolean interrupt) {
        // Cancels every task that is still referenced, whether finished or not, then swaps in an
        // empty list so all tracking is dropped.
        for (WeakReference<BaseTask<?>> taskRef : loaders) {
            BaseTask<?> task = taskRef.get();
            if (task != null) {
                task.cancelTask(interrupt);
            }
        }
        this.loaders = new ArrayList<WeakReference<BaseTask<?>>>();
    }

    /**
     * Release.
     *
     * @param listener the listener
     */
    public synchronized void release(OnStatusListener<?> listener) {
        if (listener == null)
            return;
        // Rebuilds the list in one pass: tasks matching listener are cancelled with interruption
        // and dropped, other unfinished tasks are kept, and finished or collected entries are
        // pruned.
        List<WeakReference<BaseTask<?>>> newList = new ArrayList<WeakReference<BaseTask<?>>>();
        for (WeakReference<BaseTask<?>> taskRef : loaders) {
            BaseTask<?> task = taskRef.get();
            if (task != null) {
                if (task.equalsTask(listener)) {
                    task.cancelTask(true);
                } else {
                    if (!task.isDone()) {
                        newList.add(new WeakReference<BaseTask<?>>(task));
                    }
                }
            }
        }
        loaders = newList;
    }

    /**
     * Checks if is running.
     *
     * @param listener the listener
     * @return true, if is running
     */
    public synchronized boolean isRunning(OnStatusListener<?> listener) {
        if (listener == null)
            return false;
        // A null listener returns false above; otherwise true only for a live, unfinished task
        // that matches listener.
        for (WeakReference<BaseTask<?>> taskRef : loaders) {
            BaseTask<?> task = taskRef.get();
            if (task != null && task.equalsTask(listener)) {
                if (!task.isDone()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if is running.
     *
     * @return true, if is running
     */
    public synchronized boolean isRunning() {
        // True if any tracked task is still referenced and not done; an empty list gives false.
        for (WeakReference<BaseTask<?>> taskRef : loaders) {
            BaseTask<?> task = taskRef.get();
            if (task != null) {
                if (!task.isDone()) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected void runTask(BaseTask<?> task, String... param) {
        // Registration happens under the lock, but the task is started outside it, so starting a
        // task does not hold up release or isRunning callers.
        synchronized (this) {
            WeakReference<?> taskRef = new WeakReference(task);
            loaders.add((WeakReference<BaseTask<?>>) taskRef);
        }
        // Below API 11 plain execute already runs tasks in parallel; from API 11 on it runs them
        // one at a time, so the thread pool executor keeps tasks concurrent.
        if (Build.VERSION.SDK_INT < 11) {
            task.execute(param);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
        }
    }
}
