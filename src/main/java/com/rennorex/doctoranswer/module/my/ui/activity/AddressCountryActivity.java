/*
 * Handles the first step of picking an address. It loads the province list through
 * CountryPresenter and, on a tap, opens AddressCityActivity for that province and waits for its
 * result. When the city screen returns an address, this screen passes the same string straight
 * back to its own caller and closes, so the caller gets one result for the two-step pick.
 * showCountry dispatches server replies by their status string.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CountryEntity;
import com.rennorex.doctoranswer.module.my.presenter.CountryPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.CountryAdapter;
import com.rennorex.doctoranswer.module.my.view.AddressCountryView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import doctor.hkby.com.recycleviewbaselibrary.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区第一步：选择省份（Personal&a=province），再到 AddressCityActivity 选城市，选好的地址原样返回给个人资料
 */
public class AddressCountryActivity extends BaseActivity<AddressCountryView, CountryPresenter<AddressCountryView>> implements AddressCountryView {

    /**
     * This request code ties the city screen's result back to onActivityResult.
     */
    public static final int UPDATE_CITY_REQUESTCODE = 108;
    //直辖市
    private static final String[] ZHI_XIA_SHI = {"北京", "天津", "上海", "重庆"};

    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.address_current_tv)
    TextView addressCurrentTv;

    private String token;
    /**
     * Backs the adapter; item clicks index into this list, so it must stay in step with what the
     * adapter shows.
     */
    private List<CountryEntity.DataBean> provinceList = new ArrayList<>();

    @Override
    protected CountryPresenter<AddressCountryView> createPresent() {
        return new CountryPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_address_country;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("地区");
        // The token falls back to "0" when none is stored; it is passed to every presenter call on
        // this screen.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        String address = getIntent().getStringExtra("address");
        // The current address, if the caller passed one, is only displayed; nothing else here
        // reads it.
        if (!TextUtils.isEmpty(address)) {
            addressCurrentTv.setText(address);
        }
        recycleViewId.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        super.initData();
        // 1002 is passed as is, the same value the billing and avatar screens send with their
        // requests.
        mPresent.getCountry(1002, token);
    }

    @Override
    public void showCountry(CountryEntity country) {
        String status = country.getStatus();
        // A reply without a status is ignored and the list stays as it was.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                // The list is replaced, not appended to, and a null data field leaves it empty; a
                // fresh adapter is built on each successful reply.
                provinceList.clear();
                if (country.getData() != null) {
                    provinceList.addAll(country.getData());
                }
                CountryAdapter countryAdapter = new CountryAdapter(this, R.layout.activity_address_country_list_item, provinceList);
                recycleViewId.setAdapter(countryAdapter);
                countryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        CountryEntity.DataBean province = provinceList.get(position);
                        String provinceName = province.getRegion_name();
                        Intent intent = new Intent(AddressCountryActivity.this, AddressCityActivity.class);
                        intent.putExtra("proCode", province.getRegion_code());
                        // A null province name is sent as an empty string, so the city screen
                        // always gets a non-null "sb" extra.
                        intent.putExtra("sb", provinceName == null ? "" : provinceName);
                        // "iszxs" is "1" when the name starts with an entry of ZHI_XIA_SHI, for
                        // example "上海市" matches "上海", and "0" otherwise, including for an empty
                        // name.
                        intent.putExtra("iszxs", isZhiXiaShi(provinceName) ? "1" : "0");
                        startActivityForResult(intent, UPDATE_CITY_REQUESTCODE);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                break;
            // Statuses "9" and "5" both show the server message, "0" exits the app through
            // ExitAppUtil, and any other status is ignored.
            case "9":
                CustomToast.showMsgToast(this, status, country.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, status, country.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
        }
    }

    private boolean isZhiXiaShi(String provinceName) {
        if (TextUtils.isEmpty(provinceName)) {
            return false;
        }
        for (String name : ZHI_XIA_SHI) {
            // This is a prefix match, so a name with an added suffix still counts, but a name that
            // contains an entry only further in does not.
            if (provinceName.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns and other request codes fall through to super and leave this screen
        // open.
        if (requestCode == UPDATE_CITY_REQUESTCODE && resultCode == RESULT_OK && data != null) {
            //把城市页返回的完整地址交给个人资料
            Intent intent = new Intent();
            // The city screen's "address" extra is forwarded unchanged, and stays null if that
            // screen set none.
            intent.putExtra("address", data.getStringExtra("address"));
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached to the presenter in initView.
        mPresent.detach();
    }
}
