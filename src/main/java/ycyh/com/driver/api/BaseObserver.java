package ycyh.com.driver.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one request: the reply goes to onSucceed, a transport error to Error.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSucceed(t);
    }

    @Override
    public void onError(Throwable e) {
        Error(e.getMessage() == null ? "网络错误" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSucceed(T t);

    public abstract void Error(String msg);
}
