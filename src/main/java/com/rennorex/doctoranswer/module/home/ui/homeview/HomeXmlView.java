/*
 * A pull-to-refresh container whose refreshable content is a FrameLayout holding the inflated home
 * layout. The base class builds that content through createRefreshableView and asks the two
 * readiness methods whether a pull may start. Pull-up is always refused; pull-down follows the
 * canRefresh flag, which callers can switch with setCanRefresh.
 */
package com.rennorex.doctoranswer.module.home.ui.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.refreshlib.PullToRefreshBase;

public class HomeXmlView extends PullToRefreshBase<FrameLayout> {

    /**
     * Gates pull-down. It defaults to false and is set to true only by the three-argument
     * constructor, so views made with the other constructors cannot pull down until
     * setCanRefresh(true) is called.
     */
    private boolean canRefresh;

    public HomeXmlView(Context context) {
        super(context);
    }

    public HomeXmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeXmlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        canRefresh = true;
    }

    @Override
    protected FrameLayout createRefreshableView(Context context, AttributeSet attrs) {
        FrameLayout frameLayout  = new FrameLayout(context);
        // With a null root, the layout's own root layout attributes are not applied; the view gets
        // default params when added to the FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home,null);
        view.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        frameLayout.addView(view);
        return frameLayout;
    }
    @Override
    protected boolean isReadyForPullDown() {
        return  canRefresh;
    }

    @Override
    protected boolean isReadyForPullUp() {
        return false;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }
}
