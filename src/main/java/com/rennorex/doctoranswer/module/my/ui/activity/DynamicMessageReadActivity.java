/*
 * Screen that uses the shared dynamic-message details presenter and shows the result it delivers
 * back through showDynamicMessageDetails. onCreate and initView add nothing beyond the base class,
 * and initData reads the saved login token with a default of "0".
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.DynamicMessageReadEntity;
import com.rennorex.doctoranswer.module.my.presenter.DynamicMessageDetailsPresenter;
import com.rennorex.doctoranswer.module.my.view.DynamicMessageDetailsView;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.T;

public class DynamicMessageReadActivity extends BaseActivity<DynamicMessageDetailsView, DynamicMessageDetailsPresenter<DynamicMessageDetailsView>>
        implements DynamicMessageDetailsView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected DynamicMessageDetailsPresenter<DynamicMessageDetailsView> createPresent() {
        // The presenter is given this activity, which implements DynamicMessageDetailsView, so
        // results are delivered to showDynamicMessageDetails below.
        return new DynamicMessageDetailsPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_dynamic_message_read;
    }

    @Override
    protected void initData() {
        super.initData();


        String token = (String) SharedPreferenceUtil.get(this, "token", "0");
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void showDynamicMessageDetails(DynamicMessageReadEntity dynamicMessageReadEntity) {
        String dynamicDetailsStatus = dynamicMessageReadEntity.getStatus();
        if (!TextUtils.isEmpty(dynamicDetailsStatus)) {
            // A status that is not a whole number makes Integer.parseInt throw; an empty or null
            // status skips the switch entirely.
            switch (Integer.parseInt(dynamicDetailsStatus)) {
                // Status 6 produces no visible feedback, while any other number, for example 9,
                // shows the server's message as a long toast.
                case 6:
                    break;
                default:
                    T.showLong(this, dynamicMessageReadEntity.getMsg());
                    break;
            }
        }
    }

}
