/*
 * Shows the signed-in user's profile and sends each row to its own editing screen. initView asks
 * the presenter for the profile with the stored token, and showUserInfo fills the avatar,
 * nickname, phone, email, sex, birthday and address views. A row click starts an editor with
 * startActivityForResult under one of the request codes below and passes the current value.
 * onActivityResult matches the code and updates only that view. The headUrl, sexStr, birthday and
 * address fields keep the last loaded or returned values, so what an editor receives depends on
 * which of these set them last.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.my.presenter.UserInfoPresenter;
import com.rennorex.doctoranswer.module.my.view.UserInfoView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.DateTime;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

public class PersonDataActivity extends BaseActivity<UserInfoView, UserInfoPresenter<UserInfoView>>
        implements UserInfoView {

    //标识位
    public static final int UPDATE_NICKNAME_REQUESTCODE = 100;
    public static final int UPDATE_EMAIL_REQUESTCODE = 102;
    public static final int UPDATE_SEX_REQUESTCODE = 103;
    public static final int UPDATE_BIRTHDAY_REQUESTCODE = 104;
    public static final int UPDATE_ADDRESS_REQUESTCODE = 105;
    public static final int UPDATE_HEAD_PERSONDATA_REQUESTCODE = 106;
    public static final int UPDATE_PHONE_NUMBER = 107;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.head_id)
    ImageView headId;
    @BindView(R.id.address_id)
    TextView addressId;
    @BindView(R.id.email_id)
    TextView emailId;
    @BindView(R.id.sex_id)
    TextView sexId;
    @BindView(R.id.nickName_id)
    TextView nickNameId;
    @BindView(R.id.cellPhone_id)
    TextView cellPhoneId;
    @BindView(R.id.birthday_id)
    TextView birthdayId;
    @BindView(R.id.location_rl_id)
    RelativeLayout locationRlId;
    /**
     * headUrl holds the full avatar address once the image host prefix is added; sexStr keeps the
     * raw sex code from the profile.
     */
    private String headUrl;
    private String sexStr;
    private String birthday;
    private String address;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_data;
    }


    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);

        showLeftTv();
        setLeftTv("个人资料");
        // The token falls back to "0" when none is stored; the reply arrives in showUserInfo.
        String token = (String) SharedPreferenceUtil.get(this, "token", "0");
        mPresent.userInfo(1002, token);
    }


    @Override
    public void showUserInfo(UserInfoEntity userInfoEntity) {
        String userInfoStatus = userInfoEntity.getStatus();
        if (!TextUtils.isEmpty(userInfoStatus)) {
            // Only status "6" fills the views; any other non-empty status is shown as a toast, and
            // an empty status is ignored.
            if (userInfoStatus.equals("6")) {
                //头像
                headUrl = userInfoEntity.getData().getTbUser().getHeadportrait();
                sexStr = userInfoEntity.getData().getTbUser().getSex();
                SetDefaultHeaderUtil.setMyDefaultHeader(this, headUrl, sexStr, headId);
                // With no sex, a stored path gets the image host prefix and loads with the neutral
                // default as placeholder and error image, and no path loads the neutral default.
                // With sex "1" or "2" the matching man or female default is used the same way, and
                // any other sex value loads nothing here.
                if(sexStr == null){//默认头像
                    if(TextUtil.stringIsNotNull(headUrl)){
                        // headUrl now holds the full address, and this full value is what the
                        // avatar row later passes to HeadActivity.
                        headUrl = "http://img.clinic.example/" + headUrl;
                        GlideApp.with(this).load(headUrl).placeholder(R.mipmap.no_sex_default_header).error(R.mipmap.no_sex_default_header).into(headId);
                    }else {
                        Glide.with(this).load(R.mipmap.no_sex_default_header).into(headId);
                    }
                }else {
                    if (TextUtils.isEmpty(headUrl)) {
                        //如果后台没有传过来Url，就加载默认头像
                        if (sexStr.equals("1")) {
                            Glide.with(this).load(R.mipmap.man_default_header).into(headId);
                        } else if (sexStr.equals("2")) {
                            Glide.with(this).load(R.mipmap.female_default_header).into(headId);
                        }
                    } else {//后台有传过来Url，就加载此Url图片
                        headUrl = "http://img.clinic.example/" + headUrl;
                        if (sexStr.equals("1")) {
                            GlideApp.with(this).load(headUrl).placeholder(R.mipmap.man_default_header).
                                    error(R.mipmap.man_default_header).into(headId);

                        } else if (sexStr.equals("2")) {
                            GlideApp.with(this).load(headUrl).placeholder(R.mipmap.female_default_header)
                                    .error(R.mipmap.female_default_header).into(headId);
                        }
                    }
                }


                //昵称

                String nickName = userInfoEntity.getData().getTbUser().getNickname();
                nickNameId.setText(nickName);
                //电话号码
                String cellphone = userInfoEntity.getData().getTbUser().getCellphone();

                cellPhoneId.setText(cellphone);
                //邮箱
                String email = userInfoEntity.getData().getTbUser().getEmail();
                emailId.setText(email);
                SharedPreferenceUtil.get(this, "email_id", email);
                //性别（1为男 2为女）
                String sex = userInfoEntity.getData().getTbUser().getSex();
                // Sex "1" shows 男 and "2" shows 女; an empty or other value leaves the view as laid
                // out.
                if (!TextUtils.isEmpty(sex)) {
                    if (sex.equals("1")) {
                        sexId.setText("男");
                    } else if (sex.equals("2")) {
                        sexId.setText("女");
                    }
                }
                //生日
                birthday = userInfoEntity.getData().getTbUser().getBirthday();//时间戳(秒)
                if (!TextUtils.isEmpty(birthday)) {
                    // Long.parseLong throws NumberFormatException if the string is not a whole
                    // number.
                    String bth = new DateTime().getTimePoint((long) (Long.parseLong(birthday) * 1000));
                    birthdayId.setText(bth);
                }
                //地址
                address = userInfoEntity.getData().getTbUser().getAddress();
                // An empty address leaves the view's layout text in place.
                if (!TextUtils.isEmpty(address)) {
                    addressId.setText(address);
                }


            } else {
                CustomToast.showMsgToast(this, userInfoStatus, userInfoEntity.getMsg());
            }
        }
    }


    @Override
    public void showUnReadMessage(UnReadMessageEntity unReadMessageEntity) {

    }


    @OnClick({R.id.nickname_rl_id, R.id.email_rl_id, R.id.location_rl_id, R.id.head_rl_id, R.id.phone_rl_id,
            R.id.birthday_rl_id, R.id.sex_rl_id, R.id.left_back_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_rl_id:
                //性别
                ActivityUtil.startActivityForResult(this, SexActivity.class, UPDATE_SEX_REQUESTCODE,
                        "sex", sexId.getText().toString());
                break;
            case R.id.birthday_rl_id:
                //生日
                ActivityUtil.startActivityForResult(this, BirthdayActivity.class, UPDATE_BIRTHDAY_REQUESTCODE,
                        "birthday", birthday);
                break;
            case R.id.email_rl_id:
                //邮箱
                ActivityUtil.startActivityForResult(this, EmailActivity.class, UPDATE_EMAIL_REQUESTCODE,
                        "email", emailId.getText().toString());
                break;
            case R.id.location_rl_id:
                //地址
                ActivityUtil.startActivityForResult(this, AddressCountryActivity.class, UPDATE_ADDRESS_REQUESTCODE,
                        "address", address);
                break;
            case R.id.nickname_rl_id:

                //昵称
                ActivityUtil.startActivityForResult(this, NicknameActivity.class, UPDATE_NICKNAME_REQUESTCODE,
                        "nickname", nickNameId.getText().toString());
                break;
            case R.id.head_rl_id:
                //头像
                Bundle headBundle = new Bundle();
                headBundle.putString("headUrl", headUrl);
                headBundle.putString("sexStr", sexStr);
                ActivityUtil.startActivityForResult(this, HeadActivity.class, UPDATE_HEAD_PERSONDATA_REQUESTCODE,
                        "headInfo", headBundle);
                break;
            case R.id.phone_rl_id:
                //电话
                ActivityUtil.startActivityForResult(this, VerifyPasswordActivity.class, UPDATE_PHONE_NUMBER);
                break;

            case R.id.left_back_id:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK skip every branch but still reach super below.
        if (resultCode == RESULT_OK) {

            // Each branch checks its own code; because the codes differ, at most one runs.
            if (requestCode == UPDATE_NICKNAME_REQUESTCODE) {
                //昵称
                String nickName = data.getStringExtra("nickname");
                nickNameId.setText(nickName);
            }

            if (requestCode == UPDATE_PHONE_NUMBER){
               String phonenumber = data.getStringExtra("phonenumber");
               cellPhoneId.setText(phonenumber);
            }

            if (requestCode == UPDATE_EMAIL_REQUESTCODE) {
                //邮箱
                String email = data.getStringExtra("email");
                emailId.setText(email);

            }
            if (requestCode == UPDATE_SEX_REQUESTCODE) {
                //性别
                String sexIdStr = data.getStringExtra("sex");
                // The sex result uses the codes "1"/"2", mapped to labels as in showUserInfo.
                if (sexIdStr.equals("1")) {
                    sexId.setText("男");
                } else if (sexIdStr.equals("2")) {
                    sexId.setText("女");
                }
            }
            if (requestCode == UPDATE_BIRTHDAY_REQUESTCODE) {
                //生日
                birthday = data.getStringExtra("birthday");
                // Expects three parts split by "/" and pads month and day to two digits, so
                // "1990/3/7" becomes "1990/03/07" while "1990/12/25" stays unchanged.
                String[] arr = birthday.split("/");
                String year = arr[0];
                String month = arr[1];
                String day = arr[2];
                if (Integer.valueOf(month) < 10) {
                    month = "0" + month;
                }
                if (Integer.valueOf(day) < 10) {
                    day = "0" + day;
                }
                String bth = year + "/" + month + "/" + day;
                birthdayId.setText(bth);
            }

            if (requestCode == UPDATE_ADDRESS_REQUESTCODE) {
                //地址
                address = data.getStringExtra("address");
                addressId.setText(address);
            }
            if (requestCode == UPDATE_HEAD_PERSONDATA_REQUESTCODE) {
                //头像
                headUrl = data.getStringExtra("path");
                headUrl = "http://img.clinic.example/" + headUrl;
                Glide.with(this).load(headUrl).into(headId);

            }
        }
        // Called after handling, for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mPresent.detach();
    }

    @Override
    protected UserInfoPresenter<UserInfoView> createPresent() {
        return new UserInfoPresenter<>(this);
    }


}
