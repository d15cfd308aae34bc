/*
 * Callback for a request's result, its failure with code and message, or loading.
 */
package cn.mirifen.core.base.interfaces;

public interface OnRequestListener<T> {

    void onSuccess(T result);

    void onError(int errorCode, String errorMsg);

    void onLoading();
}
