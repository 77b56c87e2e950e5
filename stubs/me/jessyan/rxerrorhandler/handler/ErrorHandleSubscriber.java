// Stand-in for RxErrorHandler (not on Maven Central): an Observer whose onError goes to the shared RxErrorHandler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Errors reach the handler's factory; with a null handler they are only logged.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final ErrorHandlerFactory handlerFactory;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.handlerFactory = rxErrorHandler == null ? null : rxErrorHandler.handlerFactory;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (handlerFactory != null) {
            handlerFactory.handleError(e);
        } else {
            new ErrorHandlerFactory(null, null).handleError(e);
        }
    }
}
