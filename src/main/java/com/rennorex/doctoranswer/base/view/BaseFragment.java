/*
 * Base Fragment built like BaseActivity: inside onCreateView it inflates the subclass layout,
 * binds views, creates the presenter and runs the setup hooks. The dialog and keyboard helpers
 * forward to the host activity, which they cast to BaseActivity. The fragment must therefore be
 * hosted by a BaseActivity subclass, or those helpers throw ClassCastException.
 */
package com.rennorex.doctoranswer.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.doctoranswer.base.presenter.IBasePresenter;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局、绑定控件、创建 Presenter，然后 initAllMembersView → initData → addListener
 */
public abstract class BaseFragment<V, T extends IBasePresenter<V>> extends Fragment {
    protected Activity mActivity;
    protected T mPresent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The forwarding helpers below read this field, so they work only after onAttach has run.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(attachLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        mPresent = createPresent();
        initAllMembersView(savedInstanceState);
        initData();
        addListener();
        return view;
    }

    protected abstract int attachLayoutRes();

    protected abstract T createPresent();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void addListener() {
    }

    public void showProgressDialog(String msg) {
        ((BaseActivity) mActivity).showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        ((BaseActivity) mActivity).dismissProgressDialog();
    }

    public void showSoftInput(View view) {
        ((BaseActivity) mActivity).showSoftInput(view);
    }

    public void hideSoftInputFromWindow() {
        ((BaseActivity) mActivity).hideSoftInputFromWindow();
    }
}
