/*
 * Lets the user pick a sex and saves the choice straight away. initView highlights the button that
 * matches the incoming "sex" extra ("男" or "女", otherwise neither) and attaches the presenter. A
 * tap highlights the chosen button, stores "1" or "2" and sends updateUserInfo with the token.
 * showUserInfo then returns the stored code to the caller on status "6", shows a toast on "9" or
 * exits on "0". The presenter is detached in onDestroy.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.my.presenter.UpdateUserInfoPresenter;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

/**
 * 修改性别
 */

public class SexActivity extends BaseActivity<UpdateUserInfoView, UpdateUserInfoPresenter<UpdateUserInfoView>> implements UpdateUserInfoView {

    @BindView(R.id.male_but_id)
    Button maleButId;
    @BindView(R.id.female_but_id)
    Button femaleButId;
    /**
     * Holds the code last sent, "1" or "2", for showUserInfo to return; initView reads the extra
     * into a local variable, so only a click sets this field.
     */
    private String sex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title label is set after the base class's onCreate has run.
        showLeftTv();
        setLeftTv("性别");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sex;
    }

    @Override
    protected void initView() {
        super.initView();
        String sex = getIntent().getStringExtra("sex");

        // "男".equals also handles a null extra; any other value, null included, leaves both
        // buttons in the unselected style.
        if ("男".equals(sex)) {
            maleButId.setBackground(getResources().getDrawable(R.drawable.d_but_blue_bg_nor_pre));
            maleButId.setTextColor(getResources().getColor(R.color.white));

            femaleButId.setBackground(getResources().getDrawable(R.drawable.d_but_bg_strike_normal));
            femaleButId.setTextColor(getResources().getColor(R.color.color_dc));
        } else if ("女".equals(sex)) {
            femaleButId.setBackground(getResources().getDrawable(R.drawable.d_but_blue_bg_nor_pre));
            femaleButId.setTextColor(getResources().getColor(R.color.white));

            maleButId.setBackground(getResources().getDrawable(R.drawable.d_but_bg_strike_normal));
            maleButId.setTextColor(getResources().getColor(R.color.color_dc));
        } else {
            maleButId.setBackground(getResources().getDrawable(R.drawable.d_but_bg_strike_normal));
            maleButId.setTextColor(getResources().getColor(R.color.color_dc));

            femaleButId.setBackground(getResources().getDrawable(R.drawable.d_but_bg_strike_normal));
            femaleButId.setTextColor(getResources().getColor(R.color.color_dc));
        }

        // Paired with detach in onDestroy.
        mPresent.attachView(this);
    }

    @Override
    protected UpdateUserInfoPresenter createPresent() {
        return new UpdateUserInfoPresenter<UpdateUserInfoView>(this);
    }

    @Override
    public void showUserInfo(UpdateUserInfoEntity updateUserInfoEntity) {

        // An empty or null status is ignored, and statuses other than "6", "9" and "0" do nothing.
        String status = updateUserInfoEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }

        switch (status) {
            case "6":
                Intent intent = new Intent();
                // The caller receives the code "1" or "2" under "sex", not the label that came in
                // with the extra.
                intent.putExtra("sex", sex);
                this.setResult(RESULT_OK, intent);
                finish();
                break;

            case "9":
                CustomToast.showMsgToast(SexActivity.this, status, updateUserInfoEntity.getMsg());
                break;
            //异地登陆
            case "0":
                ExitAppUtil.exitApp(SexActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }

    @OnClick({R.id.left_back_id, R.id.male_but_id, R.id.female_but_id})
    public void onViewClicked(View view) {
        // Reset on every click, so a back press leaves it null.
        sex = null;
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;

            case R.id.male_but_id:
                maleButId.setBackground(getResources().getDrawable(R.drawable.d_but_blue_bg_nor_pre));
                maleButId.setTextColor(getResources().getColor(R.color.white));

                femaleButId.setBackground(getResources().getDrawable(R.drawable.d_but_bg_strike_normal));
                femaleButId.setTextColor(getResources().getColor(R.color.color_dc));
                // The highlight changes before the server replies; the screen closes only when
                // status "6" arrives.
                sex = "1";

                // If no token is stored, "0" is sent.
                String token = (String) SharedPreferenceUtil.get(SexActivity.this, "token", "0");
                // Arguments are code 1002, the token, field code 3 and the chosen value, passed
                // through as they are.
                mPresent.updateUserInfo(1002, token, 3, sex);
                break;

            case R.id.female_but_id:

                femaleButId.setBackground(getResources().getDrawable(R.drawable.d_but_blue_bg_nor_pre));
                femaleButId.setTextColor(getResources().getColor(R.color.white));

                maleButId.setBackground(getResources().getDrawable(R.drawable.d_but_bg_strike_normal));
                maleButId.setTextColor(getResources().getColor(R.color.color_dc));
                // Female is sent as "2"; the request and reply follow the same path as the male
                // branch.
                sex = "2";

                String token1 = (String) SharedPreferenceUtil.get(SexActivity.this, "token", "0");
                mPresent.updateUserInfo(1002, token1, 3, sex);
                break;
        }
    }
}
