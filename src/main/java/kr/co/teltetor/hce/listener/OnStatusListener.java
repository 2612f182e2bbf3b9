/*
 * Callback for an operation that yields a typed result, fails with an exception, or is cancelled.
 */
package kr.co.teltetor.hce.listener;

public interface OnStatusListener<T> {
    public void onFailed(Exception exception);
    public void onReceived(T result);
    public void onCancelled();
}
