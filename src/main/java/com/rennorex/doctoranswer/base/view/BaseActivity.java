/*
 * Generic base Activity that keeps itself registered with ActivityUtil while it lives, and builds
 * its layout and presenter in a fixed order. It also offers helpers for a network check, the soft
 * keyboard, a single reusable progress dialog, and two title-bar views. Subclasses supply only the
 * layout id and the presenter; the three setup hooks are empty by default. The title helpers act
 * on the views with ids left_title_id and save_id, and only if the current layout contains them.
 */
package com.rennorex.doctoranswer.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定控件、创建 Presenter，然后 initView → initData → addListener
 */
public abstract class BaseActivity<V, T extends IBasePresenter<V>> extends AppCompatActivity {
    protected T mPresent;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before anything else and removed again in onDestroy, so each activity registered
        // here is unregistered when it is destroyed.
        ActivityUtil.addActivity(this);
        setContentView(attachLayoutRes());
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // layout that was just set.
        ButterKnife.bind(this);
        // The presenter exists before the hooks run, so initView, initData and addListener may use
        // mPresent.
        mPresent = createPresent();
        initView();
        initData();
        addListener();
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    protected abstract T createPresent();

    protected abstract int attachLayoutRes();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void addListener() {
    }

    /**
     * Overload that starts the given activity class with an Intent carrying no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 检查网络，无网络时提示
     */
    public boolean inspectNet() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no active network, so the method
        // returns false and shows the toast.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            CustomToast.showMsgToast(this, "9", "网络不可用，请检查网络设置");
        }
        return connected;
    }

    public void showSoftInput(View view) {
        // Focus is requested first because the input method is shown for the view that holds
        // focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInputFromWindow() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showProgressDialog(String msg) {
        // Created on first use and then reused, so later calls only replace the message. The back
        // key cannot cancel it, so every show needs a matching dismissProgressDialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden, so it may be
        // called more often than showProgressDialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 标题栏左侧的标题
     */
    public void setLeftTv(String text) {
        setTitleText(R.id.left_title_id, text);
    }

    public void showLeftTv() {
        showTitleView(R.id.left_title_id);
    }

    /**
     * 标题栏右侧的按钮文字
     */
    public void setRightTv(String text) {
        setTitleText(R.id.save_id, text);
    }

    public void showRightTv() {
        showTitleView(R.id.save_id);
    }

    private void setTitleText(int id, String text) {
        // The instanceof test also rejects null, so a layout without this id is skipped silently.
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private void showTitleView(int id) {
        // A layout without this id is skipped; the view is only ever made visible here.
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
