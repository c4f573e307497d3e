/*
 * Shows a paged, vertically scrolling list of subject items under a header image, fetching each
 * page through the presenter and rendering its replies. Each onResume asks for the first page with
 * the refresh flag. Each load-more gesture on the refresh layout bumps page and asks for the next
 * page with the load-more flag. The presenter hands that flag back to BuySubject, which uses it to
 * choose between replacing and appending the adapter data, so the page counter and the two flag
 * values tie the request side to the reply side.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BuySubjectEntity;
import com.rennorex.doctoranswer.module.my.presenter.BuySubjectPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.BuySubjectAdapter;
import com.rennorex.doctoranswer.module.my.view.BuySubjectView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class BuySubjectActivity extends BaseActivity<BuySubjectView, BuySubjectPresenter<BuySubjectView>> implements BuySubjectView {

    @BindView(R.id.buy_more_subject_top_iv)
    ImageView buyMoreSubjectTopIv;
    @BindView(R.id.buy_more_subject_canyu)
    TextView buyMoreSubjectCanyu;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.network_top_ll)
    LinearLayout networkTopLl;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    private BuySubjectAdapter buySubjectAdapter;
    private String token;

    /**
     * Next page number for load-more. It is reset to 1 whenever the first page is reloaded, so
     * after pages 2 and 3 have been fetched, a resume starts counting from 1 again.
     */
    int page = 1;
    /**
     * Flag values sent with each request and returned as BuySubject's refreshFlag, to tell a
     * first-page reload (1) from an appended page (2).
     */
    int refresh = 1;
    int loadMore = 2;
    @Override
    protected BuySubjectPresenter<BuySubjectView> createPresent() {
        return new BuySubjectPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_buy_subject;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        //禁用下拉刷新
        smartRefreshLayoutId.setEnableRefresh(false);
        showLeftTv();
        setLeftTv("专题视频");
        // Sent with every request; falls back to "0" when no token has been stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        //垂直列表布局
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        buySubjectAdapter = new BuySubjectAdapter(this);
        recycleViewId.setAdapter(buySubjectAdapter);
        page =1;

    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求数据
        page = 1;
        // Runs on first show and on every return to the screen, so the list is rebuilt from page 1
        // each time rather than kept; with pull-to-refresh disabled, this is the only path that
        // sends the refresh flag.
        mPresent.buySubject(1002, token, 1, 10,refresh);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // While the footer reports that more items are loading, it swaps in the loading drawable
        // as its progress image.
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {

            @Override
            public void onLoadingMore() {
                //加载更多回调
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }

        });

        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request, so the first load-more after a resume
                // asks for page 2.
                page++;
                mPresent.buySubject(1002, token, page, 10,loadMore);

            }
        });
    }

    /**
     * Handles each presenter reply. Status "6" is success: a refresh reply replaces the list and
     * re-enables load-more, while a load-more reply appends and, when the returned page is empty,
     * stops further load-more requests until the next refresh turns them back on. Statuses "9" and
     * "5" show the server message and end the load-more spinner, and "0" exits the app. Any other
     * status, or an empty or null one, leaves the view untouched.
     */
    @Override
    public void BuySubject(BuySubjectEntity buySubjectEntity,int refreshFlag) {
        String status = buySubjectEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    List<BuySubjectEntity.DataBean.ListBean> list = buySubjectEntity.getData().getList();
                    if (refreshFlag == refresh) {
                        //刷新更新数据
                        buySubjectAdapter.refreshData(list);
                        smartRefreshLayoutId.finishRefresh();
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    }else if(refreshFlag==loadMore){
                        //加载更多
                        buySubjectAdapter.addData(list);
                        smartRefreshLayoutId.finishLoadmore();
                        if (list.size() == 0) {
                            //false为继续监听 true为停止监听
                            smartRefreshLayoutId.setLoadmoreFinished(true);
                        }
                    }


                    // The header image is reloaded on every successful reply, using the returned
                    // top-image path appended to a fixed base address.
                    Glide.with(this).load("http://cdn.example/" + buySubjectEntity.getData().getTopImage()).into(buyMoreSubjectTopIv);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, buySubjectEntity.getMsg());
                    smartRefreshLayoutId.finishLoadmore();
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, buySubjectEntity.getMsg());
                    smartRefreshLayoutId.finishLoadmore();
                    break;

                case "0":
                    //重新登录
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }


    /**
     * Only the back bar is bound to this handler, and clicking it closes the screen.
     */
    @OnClick(R.id.left_back_id)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
        }
    }
}
