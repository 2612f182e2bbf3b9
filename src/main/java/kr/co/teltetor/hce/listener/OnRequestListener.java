/*
 * Callback pair reporting an operation's success or failure, each with an untyped result.
 */
package kr.co.teltetor.hce.listener;

public interface OnRequestListener {
    abstract void onSuccess(Object result);
    abstract void onFail(Object result);
}
