/*
 * Shows the activity_accept_giftbag layout without a presenter: createPresent returns null, so
 * nothing here loads data or handles input.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;

public class AcceptGiftbagActivity extends BaseActivity {
    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_accept_giftbag;
    }
}
