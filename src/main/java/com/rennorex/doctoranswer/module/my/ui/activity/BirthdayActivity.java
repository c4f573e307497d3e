/*
 * Lets the user pick a birth date on an embedded year-month-day wheel and submit it as a profile
 * update. initView attaches the presenter and builds the picker inside wheelLayout. Pressing save
 * first asks the picker to report its current date, which the select callback stores in strTime as
 * text, and then sends that text to the presenter. The presenter's answer arrives in showUserInfo,
 * which on success hands the date back to the calling screen as the "birthday" result and closes.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.my.presenter.UpdateUserInfoPresenter;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.pickerview.TimePickerView;
import com.rennorex.doctoranswer.widget.pickerview.listener.CustomListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 设置生日界面
 *
 */

public class BirthdayActivity extends BaseActivity<UpdateUserInfoView, UpdateUserInfoPresenter<UpdateUserInfoView>> implements UpdateUserInfoView {

    @BindView(R.id.wheelLayout)
    FrameLayout wheelLayout;
    /**
     * Date text produced by getTime; it stays null until the picker's select callback first runs.
     */
    private String strTime;
    private TimePickerView pvTime;
    private String birthday;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_birthday;
    }

    @Override
    protected void initView() {
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("出生");
        showRightTv();
        initTimePicker();
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        //年月日时分秒 的显示与否，不设置则默认全部显示
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this sets the lower bound to February 1, 1950; the
        // upper bound is the current moment held in endDate.
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                strTime = getTime(date);


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//默认全部显示
                .setLabel("", "", "", "", "", "")//默认设置为年月日时分秒
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(wheelLayout)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setBackgroundId(0) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
        // The picker is shown at once and is not dismissed anywhere here, since it lives inside
        // wheelLayout rather than in a dialog.
        pvTime.show();
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    @Override
    protected UpdateUserInfoPresenter createPresent() {
        return new UpdateUserInfoPresenter<UpdateUserInfoView>(this);
    }

    @Override
    public void showUserInfo(UpdateUserInfoEntity updateUserInfoEntity) {
        // Status "6" returns the date to the caller, "9" shows the server message, and "0" exits
        // the app for a fresh login; a null, empty or other status does nothing.
        String status = updateUserInfoEntity.getStatus();
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "6":
                    Intent intent = new Intent();
                    // strTime still holds the text sent in the last save, so the caller receives
                    // exactly what was submitted.
                    intent.putExtra("birthday", strTime);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case "9":
                    CustomToast.showMsgToast(BirthdayActivity.this, status, updateUserInfoEntity.getMsg());
                    break;
                case "0":
                    //重新登录
                    ExitAppUtil.exitApp(this);
                    break;
                default:
                    break;
            }
    }


    @OnClick({R.id.left_back_id, R.id.save_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.save_id:
                //调用了TimePickerView对象的returnData()方法，才会触发时间选择回调
                pvTime.returnData();
                // Falls back to "0" when no token is stored.
                String token = (String) SharedPreferenceUtil.get(this, "token", "0");
                String version = "1002";
                L.e("------------生日" + strTime);
                // strTime is read only after returnData above has fired the select callback;
                // calling the presenter before returnData would send a stale or null date.
                mPresent.updateUserInfo(Integer.valueOf(version), token, 4, strTime);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mPresent.detach();
    }


    /**
     * Formats without zero padding, so March 7, 1990 becomes "1990/3/7"; a new formatter is
     * created on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
        return format.format(date);
    }


}
