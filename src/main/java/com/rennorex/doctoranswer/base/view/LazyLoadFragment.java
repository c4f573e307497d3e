/*
 * Fragment for ViewPager pages that defers its setup until the view exists and the page is
 * visible. Both onActivityCreated and setUserVisibleHint call lazyLoad, which checks both flags
 * plus isLoaded, so setup runs at most once per created view. onCreateView resets isLoaded, so a
 * recreated view sets up again.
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
 * ViewPager 中懒加载的 Fragment：界面创建好并且第一次可见时才 initAllMembersView → addListener
 */
public abstract class LazyLoadFragment<V, T extends IBasePresenter<V>> extends Fragment {
    protected Activity mActivity;
    protected T mPresent;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        mPresent = createPresent();
        isViewCreated = true;
        isLoaded = false;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView. In that case isViewCreated blocks the load,
        // and the call from onActivityCreated runs it later.
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a hint of true before the view exists is skipped. After the view is created,
        // onActivityCreated loads. Toggling the hint to false and back to true is then skipped
        // because isLoaded is already true.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            initAllMembersView();
            addListener();
        }
    }

    protected abstract int attachLayoutRes();

    protected abstract T createPresent();

    protected abstract void initAllMembersView();

    protected void addListener() {
    }
}
