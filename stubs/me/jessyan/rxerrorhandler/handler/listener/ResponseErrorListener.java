// Stand-in for RxErrorHandler (not on Maven Central): the app's callback that receives every stream error.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;
import android.util.Log;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> Log.w("RxErrorHandler", "unhandled error", t);
}
