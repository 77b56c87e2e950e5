// Stand-in for RxErrorHandler (not on Maven Central): passes an error to the configured listener, or logs it when there is none.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {
    private final Context context;
    private final ResponseErrorListener listener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(Throwable throwable) {
        if (listener != null) {
            listener.handleResponseError(context, throwable);
        } else {
            Log.e("RxErrorHandler", "error without a listener", throwable);
        }
    }
}
