/*
 * Presenter contract: attachView binds a view, and detachView releases it.
 */
package ycyh.com.driver.basemvp;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
