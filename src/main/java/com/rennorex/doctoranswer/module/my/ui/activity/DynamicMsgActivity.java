/*
 * Shows a paged list of dynamic messages and marks an item read when the user taps it. Every list
 * request goes through the presenter's getDynamicMsg with page size 10 and a refresh or loadMore
 * flag. The presenter answers through getDynamemic, which gets the same flag back as headFlag and
 * either replaces the list or appends to it, then stops the matching refresh or load-more
 * animation. A tap on an unread item stores that row's red dot and calls setDynamic on the
 * presenter. The answer comes back through setDynamic, which hides the stored dot.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.DynamicMsgEntity;
import com.rennorex.doctoranswer.bean.DynamicReadEntity;
import com.rennorex.doctoranswer.module.my.presenter.DynamemicPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.DynamicMsgAdapter;
import com.rennorex.doctoranswer.module.my.view.DynamicMsgView;
import com.rennorex.doctoranswer.utils.PullDownRefreshUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.rennorex.doctoranswer.widget.header.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DynamicMsgActivity extends BaseActivity<DynamicMsgView, DynamemicPresenter<DynamicMsgView>> implements DynamicMsgView {


    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    /**
     * Holds the last page asked for. Refresh and resume reset it to 1, load more raises it, and a
     * failed load more lowers it again.
     */
    int page=1;
    /**
     * These two values are passed as the last request argument and return as headFlag, which tells
     * the callback whether to replace or append.
     */
    int refresh = 1;
    int loadMore = 2;
    private Dialog msgInfodialog;
    private DynamicMsgAdapter dynamicAdapter;

    private String token;
    /**
     * Holds the red dot of the row tapped most recently. Only setDynamic reads it.
     */
    private ImageView unReadMessage;

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("动态");
        // The token is read once here and reused for every request below.
        token = (String) SharedPreferenceUtil.get(this,"token","");

        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter = new DynamicMsgAdapter(this);
        recycleViewId.setAdapter(dynamicAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back into view it reloads from the first page, dropping any
        // pages loaded earlier.
        page = 1;
        mPresent.getDynamicMsg(1002,token,1,10,refresh);
    }


    @Override
    protected void addListener() {
        super.addListener();
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader,offset,DynamicMsgActivity.this);
            }
        });

        customHeader.setOnRefreshing(new CustomHeader.Refreshing() {
            @Override
            public void onRefreshing() {
                customHeader.setProgressResource(R.drawable.d_refreshing);
            }
        });

        //设置下拉更多处理事件
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        smartRefreshLayoutId.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh sends the same first-page request as onResume.
                page = 1;
                mPresent.getDynamicMsg(1002,token,1,10,refresh);
            }
        });

        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so after page 1 the first load more asks
                // for page 2.
                page++;
                mPresent.getDynamicMsg(1002,token,page,10,loadMore);
            }
        });
        //设置读取的消息状态
        dynamicAdapter.setOnItemClickListener(new DynamicMsgAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position, String readFlag,String messageId) {
                // The dot is looked up inside the tapped row and kept for setDynamic, even when no
                // request follows.
                unReadMessage = (ImageView) view.findViewById(R.id.un_read_dynamic_red_circle_id);
                // Only items flagged "0" send a read request. Other items only update the stored
                // dot.
                if(readFlag.equals("0")){
                    mPresent.setDynamic(token,1002,messageId);
                }
            }
        });
    }

    @Override
    protected DynamemicPresenter<DynamicMsgView> createPresent() {
        return new DynamemicPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_dynamic_msg;
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }


    /**
     * Handles only status "6" (data) and "9" (error). An empty or other status leaves the list and
     * the animations as they are.
     */
    @Override
    public void getDynamemic(DynamicMsgEntity dynamicMsgEntity, int headFlag) {
        String dynamicMsgStatus = dynamicMsgEntity.getStatus();
        if(!TextUtils.isEmpty(dynamicMsgStatus)){
            switch (dynamicMsgStatus){
                case "6":
                    List<DynamicMsgEntity.DataBean.DylistBean> dylist = dynamicMsgEntity.getData().getDylist();
                    for (int i = 0; dylist != null && i < dylist.size(); i++) {
                    }
                    if(headFlag == refresh){
                        // An empty first page turns off both pull gestures, and nothing in this
                        // class turns them back on.
                        if(dylist != null && dylist.size() <= 0){
                            smartRefreshLayoutId.finishRefresh();
                            smartRefreshLayoutId.setEnableRefresh(false);
                            smartRefreshLayoutId.setEnableLoadmore(false);
                        }else{
                            dynamicAdapter.refreshData(dylist);
                            smartRefreshLayoutId.finishRefresh();
                            // Clears an earlier end-of-list mark, so load more works again after a
                            // refresh.
                            smartRefreshLayoutId.setLoadmoreFinished(false);
                        }
                    }else if (headFlag == loadMore){
                        dynamicAdapter.addData(dylist);
                        smartRefreshLayoutId.finishLoadmore();
                        // An empty page marks the end of the list, so the footer stops asking for
                        // more.
                        if (dylist.size() == 0){
                            smartRefreshLayoutId.setLoadmoreFinished(true);
                        }

                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(this,dynamicMsgStatus,dynamicMsgEntity.getMsg());
                    if(headFlag == refresh){
                        smartRefreshLayoutId.finishRefresh();
                    }else if (headFlag == loadMore){
                        smartRefreshLayoutId.finishLoadmore();
                        // Undoes the increment, so a retry asks for the same page. If the request
                        // for page 3 fails, page returns to 2 and the next pull asks for 3 again.
                        page--;
                    }
                    break;

            }
        }

    }

    @Override
    public void setDynamic(DynamicReadEntity dynamicReadEntity) {
        String readStatus = dynamicReadEntity.getStatus();
        if(!TextUtils.isEmpty(readStatus)){
            switch (readStatus){
                case "6":
                    // Hides the dot stored by the last item tap. That tap must come before this
                    // callback.
                    unReadMessage.setVisibility(View.INVISIBLE);
                    break;
                case "9":
                    CustomToast.showMsgToast(this,readStatus,dynamicReadEntity.getMsg());
                    break;

            }
        }
    }
}
