/*
 * Base presenter that holds the attached view and a CompositeDisposable for Rx subscriptions.
 * attachView creates a new container on each call, so subscriptions must be added after it;
 * detachView drops the view and disposes them.
 */
package ycyh.com.driver.basemvp;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;
    private WeakReference<T> weakReferenceView;// 持有弱引用mView

    //持有弱引用mView不干扰垃圾回收
    @Override
    public void attachView(T view) {
        weakReferenceView = new WeakReference<>(view);
        // mView keeps a strong reference to the view until detachView.
        mView = weakReferenceView.get();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // Requires an earlier attachView call; otherwise weakReferenceView is null.
        weakReferenceView.clear();
        weakReferenceView = null;
        mView = null;
        unDisposable();
    }

    protected void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
