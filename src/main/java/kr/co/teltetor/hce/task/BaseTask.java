/*
 * Runs a subclass's doTask on an AsyncTask background thread and reports the outcome to an
 * optional OnStatusListener on the main thread. doInBackground catches any exception from doTask
 * into the shared field e instead of letting it escape. The completion callbacks then read e to
 * choose between onReceived, onCancelled and onFailed. A subclass may set e before execution, for
 * example in onPreExecute, to turn a later cancellation into a failure.
 */
package kr.co.teltetor.hce.task;

import android.os.AsyncTask;

import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.util.log.Logger;

public abstract class BaseTask<T> extends AsyncTask<String, String, T> {

	private static final String TAG = BaseTask.class.getSimpleName();

	/**
	 * Set by doInBackground or by a subclass; when non-null, the listener receives onFailed
	 * instead of onReceived or onCancelled.
	 */
	protected Exception e;
	protected String errCode = "";
	protected String errMsg = "";
	public OnStatusListener<T> listener = null;

	public BaseTask(OnStatusListener<T> listener) {
		if (listener != null) {
			this.listener = listener;
		}
		this.e = null;
	}

    public boolean isDone() {
        return (Status.FINISHED == getStatus() || isCancelled());
    }

	/**
	 * Compares listeners by reference, so a different instance never matches even if it is equal;
	 * with no listener the result is always false.
	 */
	public boolean equalsTask(OnStatusListener<?> listener) {
		boolean result = false;

		if (this.listener != null) {
			if (this.listener == listener) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

    public boolean cancelTask(boolean mayInterruptIfRunning) {
        return cancel(mayInterruptIfRunning);
    }

    @Override
    protected void onPreExecute() {
	}

    @Override
    protected void onCancelled() {
        if (listener == null) {
            return;
        }
        if (listener != null) {
            if (e == null) {
                listener.onCancelled();
            } else {
                listener.onFailed(e);
                Logger.e(TAG, "[onCancelled] Exception : " + e == null ? "null" : e.getClass().getSimpleName());
            }
        }
    }

    /**
     * The framework calls this overload after a cancellation; because it does not call super, the
     * no-argument onCancelled is not reached on that path.
     */
    @Override
    protected void onCancelled(T result) {
    	if (listener == null) {
    		return;
    	}
        if (listener != null) {
            if (e == null) {
                listener.onCancelled();
            } else {
                listener.onFailed(e);
                Logger.e(TAG, "[onCancelled] Exception : " + e == null ? "null" : e.getClass().getSimpleName());
            }
        }
    }

    @Override
    protected T doInBackground(String... params) {
    	T result = null;
    	// With null or empty params doTask is skipped and null is returned, which reaches
    	// onReceived(null) while e is still null.
    	if (params != null && params.length > 0) {
    		try {
    			result = doTask(params);
			} catch (RuntimeException e) {
				this.e = e;
				Logger.d(TAG, "RuntimeException =[" + e.getMessage() + "]");
			} catch (Exception e) {
				this.e = e;
				Logger.d(TAG, "Exception =[" + e.getMessage() + "]");
			}
    	}
        return result;
    }

    protected abstract T doTask(String... params) throws Exception;

    @Override
    protected void onPostExecute(T result) {
    	if (listener == null) {
    		return;
    	}
        if (listener != null) {
            if (e == null) {
                listener.onReceived(result);
            } else {
                Logger.e(TAG, "[onCancelled] Exception : " + e == null ? "null" : e.getClass().getSimpleName());
                listener.onFailed(e);
            }
        }
    }
}
