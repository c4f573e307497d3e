/*
 * Searches popular-science videos by keyword and shows the results in a paged list. initView reads
 * the stored token and any keyword passed in the intent, and requests the first page at once when
 * a keyword is present. The keyboard search action starts a new first-page request, and pulling up
 * at the list bottom asks for the next page. Each request goes through the presenter, which
 * answers through videoSearch with the refresh or loadMore flag it was given. That callback then
 * decides whether to replace or append rows and which of the title, result and no-data views to
 * show. The page, searchString and token fields are shared by all three request paths.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.SearchVideoEntity;
import com.rennorex.doctoranswer.module.answer.ui.adapter.KePuSearchAdapter;
import com.rennorex.doctoranswer.module.home.iview.IVideoSearchView;
import com.rennorex.doctoranswer.module.home.presenter.KePuVideoSearchPresenter;
import com.rennorex.doctoranswer.module.home.ui.activity.SearchActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * 功能描述：科普搜索
 */
public class KePuSearchActivity extends BaseActivity<IVideoSearchView, KePuVideoSearchPresenter<IVideoSearchView>> implements IVideoSearchView {
    @BindView(R.id.et_search_edit)
    EditText etSearchEdit;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.rv_answer_search)
    RecyclerView rvAnswerSearch;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.search_clear_id)
    ImageView searchClearId;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_view_id)
    View leftViewId;
    @BindView(R.id.left_rl_id)
    RelativeLayout leftRlId;
    @BindView(R.id.iv_search_img)
    ImageView ivSearchImg;
    @BindView(R.id.iv_search_rl_id)
    RelativeLayout ivSearchRlId;
    @BindView(R.id.search_line_id)
    View searchLineId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.no_data_top_iv)
    ImageView noDataTopIv;
    @BindView(R.id.no_data_first_tv)
    TextView noDataFirstTv;
    @BindView(R.id.no_data_second_tv)
    TextView noDataSecondTv;
    @BindView(R.id.no_data_but)
    Button noDataBut;
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;
    /**
     * Shows the result total sent with each non-empty page.
     */
    @BindView(R.id.quanwei_expert_num)
    TextView quanweiExpertNum;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;//CoordinatorLayout布局
    //科普adapter
    KePuSearchAdapter kePuSearchAdapter;
    private String searchString;//搜索词
    String token;//用户Token
    /**
     * Incremented before each load-more request and set back to 1 by each keyboard search, so
     * after two pull-ups it holds 3.
     */
    int page = 1; //页数（默认1）
    /**
     * The refresh and loadMore values travel with each request and come back as refreshFlag in
     * videoSearch, where they choose between replacing and appending rows.
     */
    int refresh = 1; //刷新
    int loadMore = 2;//加载更多
    /**
     * Intent extra: "knowledge" hides the back button and makes cancel close only this screen,
     * while an absent tag makes cancel also close SearchActivity.
     */
    private String tag;

    @Override
    protected KePuVideoSearchPresenter createPresent() {
        return new KePuVideoSearchPresenter<IVideoSearchView>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_kepu_search;
    }

    @Override
    protected void initView() {
        // Attaches this activity as the presenter's view before the request further down in this
        // method can be issued.
        mPresent.attachView(this);
        //禁用下拉刷新
        smartRefreshLayoutId.setEnableRefresh(false);
        //token
        token = (String) SharedPreferenceUtil.get(this, "token", "0");

        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        // The null check comes first because the extra may be absent.
        if (tag != null && tag.equals("knowledge")) {
            leftBackId.setVisibility(View.GONE);
        }
        rvAnswerSearch.setLayoutManager(new LinearLayoutManager(this));
        kePuSearchAdapter = new KePuSearchAdapter(this);
        rvAnswerSearch.setAdapter(kePuSearchAdapter);
        // Makes the keyboard show a search action, which the editor-action listener set up in
        // addListener handles.
        etSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchString = intent.getStringExtra("searchStr");

        // With a keyword from the intent, the title is hidden and the keyword is placed in the
        // box, which also shows the clear icon through afterTextChanged. Page 1 (page still holds
        // its initial value) is then requested with the refresh flag.
        if (TextUtil.stringIsNotNull(searchString)) {
            tvAnswerTitle.setVisibility(View.GONE);
            etSearchEdit.setText(searchString);
            etSearchEdit.setSelection(etSearchEdit.getText().length());
            //科普视频
            mPresent.getKepuVideoList(1002, token, searchString, page, 10, refresh);
        }
    }

    @Override
    protected void addListener() {
        //自定义footer，没有更多，和正在加载更多
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        //设置上拉加载
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page before requesting it, so the first pull-up after a fresh
                // search asks for page 2. It uses searchString from the last search, not the
                // current box text.
                page++;
                //科普视频
                mPresent.getKepuVideoList(1002, token, searchString, page, 10, loadMore);
            }
        });

        //键盘的搜索按键点击监听
        etSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean reVal = false;
                // Accepts either the IME search action or an Enter key event; event can be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchString = etSearchEdit.getText().toString();
                    if (TextUtil.stringIsNotNull(searchString)) {
                        //新的搜索从第一页开始
                        page = 1;
                        //科普视频
                        mPresent.getKepuVideoList(1002, token, searchString, page, 10, refresh);
                        // Returning true marks the action as consumed; an empty box shows a toast
                        // instead and returns false.
                        reVal = true;
                    } else {
                        CustomToast.showMsgToast(KePuSearchActivity.this, "9", "搜索内容不能为空！");
                    }
                }
                return reVal;
            }
        });
        //输入框的监听
        etSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including programmatic setText
                // calls.
                etSearchEdit.setSelection(etSearchEdit.getText().length());
                // The clear icon is shown only while the box holds at least one character.
                if (s.length() >= 1) {
                    searchClearId.setVisibility(View.VISIBLE);
                } else {
                    searchClearId.setVisibility(View.GONE);
                }
            }
        });
        //清空编辑框的内容
        searchClearId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box also hides the clear icon through afterTextChanged. The result
                // and no-data views are hidden and the title is shown again, while adapter rows
                // and page keep their values.
                etSearchEdit.setText("");
                tvAnswerTitle.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                noDataRl.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.left_back_id, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            // With tag "knowledge" only this screen closes; with any other non-null tag nothing
            // happens; with no tag both this class and SearchActivity are passed to
            // ActivityUtil.finishActivity.
            case R.id.tv_search_cancel:
                if (tag != null) {
                    if (tag.equals("knowledge")) {
                        finish();
                    }
                } else {
                    ActivityUtil.finishActivity(KePuSearchActivity.class);
                    ActivityUtil.finishActivity(SearchActivity.class);
                }

                break;
        }
    }

    /**
     * 功能描述：搜索的数据
     */
    @Override
    public void videoSearch(SearchVideoEntity searchVideoEntity, int refreshFlag) {
        // Presenter callback for both request kinds; refreshFlag is the refresh or loadMore value
        // passed with the request.
        hideSoftInputFromWindow();
        dismissProgressDialog();
        String status = searchVideoEntity.getStatus();
        // A null or empty status skips all handling, including the finishLoadmore call at the end.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    /**
                     * 成功
                     */
                    List<SearchVideoEntity.DataBean.VideoListBean> rowsBeanXList = searchVideoEntity.getData().getVideoList();
                    // Any non-empty page, whether refresh or load-more, shows the result list and
                    // the total. For example, a total of 23 gives "科普视频(共23个)".
                    if (rowsBeanXList != null && rowsBeanXList.size() > 0) {
                        tvAnswerTitle.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        noDataRl.setVisibility(View.GONE);
                        quanweiExpertNum.setText("科普视频(共" + searchVideoEntity.getData().getTotal() + "个)");
                    }
                    if (refreshFlag == refresh) {//刷新
                        // An empty first page shows the no-data view and returns before the
                        // adapter is touched, so earlier rows remain in the hidden list.
                        if (rowsBeanXList != null && rowsBeanXList.size() <= 0) {
                            tvAnswerTitle.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.GONE);
                            noDataRl.setVisibility(View.VISIBLE);
                            noDataTopIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.search_no_data_iv));
                            noDataFirstTv.setText(R.string.search_no_data_title);
                            return;
                        }
                        kePuSearchAdapter.refreshData(rowsBeanXList);
                        // Turns load-more back on, since an earlier empty load-more page may have
                        // switched it off.
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    } else if (refreshFlag == loadMore) {
                        /**
                         * 加载更多
                         */
                        if (rowsBeanXList != null) {
                            kePuSearchAdapter.addData(rowsBeanXList);
                        }
                        smartRefreshLayoutId.finishLoadmore();
                        // A null or empty page ends paging; load-more stays off until the next
                        // refresh turns it on again.
                        if (rowsBeanXList == null || rowsBeanXList.size() == 0) {
                            //设置内容全部加载完毕
                            smartRefreshLayoutId.setLoadmoreFinished(true);
                        }
                    }
                    break;
                case "5":
                    /**
                     * 提示用户
                     */
                    CustomToast.showMsgToast(this, status, searchVideoEntity.getMsg());
                    break;
                case "9":
                    /**
                     * 字段校验失败
                     */
                    CustomToast.showMsgToast(this, status, searchVideoEntity.getMsg());
                    break;
                case "0":
                    /**
                     * Token无效或过期，退出登入
                     */
                    ExitAppUtil.exitApp(this);
                    break;
            }
            // Every status other than "6" also stops a pending load-more animation; for "6" the
            // load-more branch has already done so.
            if (!"6".equals(status)) {
                smartRefreshLayoutId.finishLoadmore();
            }
        }
    }
}
