/*
 * Lets the user pick a city within the region named by the proCode intent extra, saves the
 * combined address and returns it to the caller. initView attaches the activity to its
 * CityPresenter. onResume reads the launching intent and requests the city list, and showCity
 * builds the list when the response arrives. A tap on a city sends the user-info update and
 * finishes with the address. As an UpdateUserInfoView, the activity also handles an update status
 * in showUserInfo.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CityEntity;
import com.rennorex.doctoranswer.module.my.presenter.CityPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.CityAdapter;
import com.rennorex.doctoranswer.module.my.view.AddressCityView;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import doctor.hkby.com.recycleviewbaselibrary.MultiItemTypeAdapter;
import doctor.hkby.com.recycleviewbaselibrary.wrapper.HeaderAndFooterWrapper;

import java.util.List;

public class AddressCityActivity extends BaseActivity<AddressCityView, CityPresenter<AddressCityView>> implements AddressCityView, UpdateUserInfoView {

    public static final int UPDATE_DISTRICT_REQUESTCODE = 107;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    private String token;
    /**
     * Region code from the "proCode" extra, sent with each city request.
     */
    private String proCode;
    private String cityName;
    /**
     * Value of the "iszxs" extra, defaulted to "0" when missing and handed to CityAdapter.
     */
    private String isZhiXiaShi;
    /**
     * Address prefix from the "sb" extra; the chosen city name is appended to it.
     */
    private String sb;

    @Override
    protected CityPresenter<AddressCityView> createPresent() {
        return new CityPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_address_city;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("地区");
    }

    /**
     * Runs on every resume, so the extras are re-read and the city list is requested again each
     * time. getExtras must not be null, and the token falls back to "0" when none is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        proCode = bundle.getString("proCode");
        sb = bundle.getString("sb");
        isZhiXiaShi = bundle.getString("iszxs");
        L.e("-----isZhiXiaShi----->" + isZhiXiaShi);
        if (isZhiXiaShi == null) {
            isZhiXiaShi = "0";
        }
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        mPresent.getCity(1002, token, proCode);
    }


    @Override
    public void showCity(final CityEntity cityEntity) {
        // Only statuses "6" and "9" are handled; an empty status or any other value leaves the
        // screen unchanged.
        String cityStatus = cityEntity.getStatus();
        if (!TextUtils.isEmpty(cityStatus)) {
            switch (cityStatus) {
                case "6":
                    final List<CityEntity.DataBean> citydataBeanList = cityEntity.getData();
                    recycleViewId.setLayoutManager(new LinearLayoutManager(AddressCityActivity.this, LinearLayoutManager.VERTICAL, false));
                    CityAdapter cityAdapter = new CityAdapter(AddressCityActivity.this, R.layout.activity_address_country_list_item, citydataBeanList, isZhiXiaShi);
                    // Wrapping the adapter puts one header row above the cities, which shifts
                    // every city down by one position.
                    HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(cityAdapter);
                    View headerView = getLayoutInflater().inflate(R.layout.activity_address_city_list_header, null);
                    headerAndFooterWrapper.addHeaderView(headerView);
                    recycleViewId.setAdapter(headerAndFooterWrapper);

                    cityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Subtracts one for the header row: a tap on the first city arrives as
                            // position 1 and reads index 0.
                            CityEntity.DataBean citydataBean = cityEntity.getData().get(position - 1);
                            cityName = citydataBean.getRegion_name();
                            // new StringBuffer(sb) throws NullPointerException when the "sb" extra
                            // was absent. With prefix "AB" and city "C", the address becomes
                            // "ABC".
                            StringBuffer citySb = new StringBuffer(sb);
                            citySb.append(cityName);
                            // 更新并返回数据
                            mPresent.updateUserInfo(1002, token, 5, citySb.toString());
                            // setResult and finish follow the update call directly, so the caller
                            // receives the "address" extra whatever the update's outcome.
                            Intent intent = new Intent();
                            intent.putExtra("address", citySb.toString());
                            setResult(RESULT_OK, intent);
                            finish();

                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                    break;
                case "9":
                    CustomToast.showMsgToast(this, cityStatus, cityEntity.getMsg());
                    break;
            }
        }
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }

    /**
     * Only status "0" acts, exiting the app through ExitAppUtil; any other update status is
     * ignored.
     */
    @Override
    public void showUserInfo(UpdateUserInfoEntity updateUserInfoEntity) {
        if ("0".equals(updateUserInfoEntity.getStatus())) {
            ExitAppUtil.exitApp(this);
        }
    }
}
