/*
 * Holds a reference to its view between attachView and detach. After detach mView is null, so
 * presenter code must check it before touching the view.
 */
package com.rennorex.doctoranswer.base.presenter;

/**
 * 所有Presenter的基类，持有View
 */
public class IBasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detach() {
        this.mView = null;
    }
}
