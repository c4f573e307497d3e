/*
 * Reuses BannerH5Activity's web page screen unchanged and only replaces the title text after the
 * parent has set up its views.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.module.home.ui.activity.BannerH5Activity;

/**
 * 公告详情：公告的 isjump=1 时打开 jumpurl 网页
 */
public class DynamicDetailsActivity extends BannerH5Activity {
    @Override
    protected void initView() {
        super.initView();
        setLeftTv(getString(R.string.dynamic_details_title));
    }
}
