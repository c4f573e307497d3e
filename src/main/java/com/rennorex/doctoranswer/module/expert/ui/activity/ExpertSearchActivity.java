/*
 * Expert search screen: it takes a query from the launching intent or the keyboard's search action
 * and asks the presenter for results, 10 per page. Results come back through expertSearch together
 * with a refresh or loadMore flag, which decides whether the list is replaced or appended to. The
 * fields page, searchString and token are shared between the first request and the load-more
 * requests. The response status chooses between showing the list, showing a toast and calling
 * ExitAppUtil.exitApp.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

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
import com.rennorex.doctoranswer.bean.ExpertSearchEntity;
import com.rennorex.doctoranswer.module.expert.ui.adapter.ExpertSearchAdapter;
import com.rennorex.doctoranswer.module.home.iview.IExpertSearchView;
import com.rennorex.doctoranswer.module.home.presenter.ExpertSearchPresenter;
import com.rennorex.doctoranswer.module.home.ui.activity.SearchActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * 专家检索界面
 */
public class ExpertSearchActivity extends BaseActivity<IExpertSearchView, ExpertSearchPresenter<IExpertSearchView>> implements IExpertSearchView {
    @BindView(R.id.et_search_edit)
    EditText etSearchEdit;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.rv_expert_search)
    RecyclerView rvExpertSearch;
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
    /**
     * Shown while no search result is displayed; hidden once a search starts or returns rows, and
     * shown again by the clear button.
     */
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.no_data_top_iv)
    ImageView noDataTopIv;
    @BindView(R.id.no_data_first_tv)
    TextView noDataFirstTv;
    @BindView(R.id.no_data_second_tv)
    TextView noDataSecondTv;
    @BindView(R.id.no_data_but)
    Button noDataBut;
    /**
     * No-data panel, shown only when a refresh request returns an empty list.
     */
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;
    /**
     * Shows the total count from the response, not the number of rows loaded so far.
     */
    @BindView(R.id.quanwei_expert_num)
    TextView quanweiExpertNum;
    /**
     * Result container, visible only after a page with at least one row arrives.
     */
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * The next or current page number. It is incremented before each load-more request and
     * decremented in expertSearch when that request's status is not "6", so a failed page is
     * requested again. For example, page 2 fails, page goes back to 1, and the next scroll asks
     * for page 2 again.
     */
    int page = 1;
    /**
     * Read in initView with "0" as the default when nothing is stored.
     */
    String token;
    /**
     * The last submitted query. Load-more reuses it, so typing without submitting does not change
     * which query is paged.
     */
    private String searchString;
    ExpertSearchAdapter expertSearchAdapter;
    /**
     * When it equals "expert", the back button is hidden and cancel simply finishes this screen.
     */
    private String tag;
    /**
     * Flags passed to the presenter and returned unchanged to expertSearch, where they select
     * replace (1) or append (2).
     */
    int refresh = 1, loadMore = 2;


    @Override
    protected ExpertSearchPresenter<IExpertSearchView> createPresent() {

        return new ExpertSearchPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_expert_search;
    }

    @Override
    protected void initView() {
        mPresent.attachView(this);
        // Pull-to-refresh is off; only the bottom load-more gesture triggers requests from the
        // refresh layout.
        smartRefreshLayoutId.setEnableRefresh(false);   //禁用刷新
        token = (String) SharedPreferenceUtil.get(ExpertSearchActivity.this, "token", "0");
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        if (tag != null && tag.equals("expert")) {
            leftBackId.setVisibility(View.GONE);
        }
        rvExpertSearch.setLayoutManager(new LinearLayoutManager(this));
        expertSearchAdapter = new ExpertSearchAdapter(this);
        rvExpertSearch.setAdapter(expertSearchAdapter);

        etSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH); //设置成搜索按钮,搜索事件
        searchString = intent.getStringExtra("searchStr");
        L.e("-------sdada-----" + searchString);
        // A non-empty query from the intent starts a page-1 search immediately, without waiting
        // for the user.
        if (TextUtil.stringIsNotNull(searchString)) {
            itemTitle.setVisibility(View.GONE);
            etSearchEdit.setText(searchString);
            etSearchEdit.setSelection(etSearchEdit.getText().length());//焦点到最后
            mPresent.getExpertSearch(1002, token, searchString, page, 10, refresh);

        }
    }

    @Override
    protected void addListener() {
        // Sets the footer's progress drawable each time it reports loading more.
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                page++;
                mPresent.getExpertSearch(1002, token, searchString, page, 10, loadMore);
            }
        });

        //开始检索
        etSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboards may send the search action with a null event, or a hardware Enter with
                // an event, so both cases are accepted.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchString = etSearchEdit.getText().toString();
                    if (TextUtil.stringIsNotNull(searchString)) {
                        // A new query always restarts at page 1, and its result replaces the list.
                        page = 1;
                        mPresent.getExpertSearch(1002, token, searchString, page, 10, refresh);
                        return true;
                    } else {
                        CustomToast.showMsgToast(ExpertSearchActivity.this, "9", "搜索内容不能为空！");
                        // Returning false leaves the empty-query action unconsumed after the
                        // toast.
                        return false;
                    }

                }
                return false;
            }
        });

        etSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including text set from the
                // intent.
                etSearchEdit.setSelection(etSearchEdit.getText().length());
                // The clear icon is visible only while the box has at least one character.
                if (s.length() >= 1) {
                    searchClearId.setVisibility(View.VISIBLE);
                } else {
                    searchClearId.setVisibility(View.GONE);
                }
            }
        });

        //清除搜索
        searchClearId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear icon.
                // searchString is not reset here.
                etSearchEdit.setText("");
                coordinatorLayout.setVisibility(View.GONE);
                itemTitle.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With tag "expert", cancel finishes only this screen, and any other non-null tag makes cancel
     * do nothing. With no tag, both this screen and SearchActivity are closed through
     * ActivityUtil.
     */
    @OnClick({R.id.tv_search_cancel, R.id.left_back_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                if (tag != null) {
                    if (tag.equals("expert")) {
                        finish();
                    }
                } else {
                    ActivityUtil.finishActivity(ExpertSearchActivity.class);
                    ActivityUtil.finishActivity(SearchActivity.class);
                }
                break;
            case R.id.left_back_id:
                finish();
                break;
        }
    }

    //检索结果
    @Override
    public void expertSearch(ExpertSearchEntity expertSearchEntity, int refreshFlag) {
        // Runs for every response before its status is checked.
        hideSoftInputFromWindow();
        dismissProgressDialog();
        String status = expertSearchEntity.getStatus();
        // Stops the footer spinner and rolls back the page bump for a load-more whose status is
        // not "6".
        if (refreshFlag == loadMore && !"6".equals(status)) {
            smartRefreshLayoutId.finishLoadmore();
            page--;
        }
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    List<ExpertSearchEntity.DataBean.VideoListBean> rowsBeanList
                            = expertSearchEntity.getData().getVideoList();
                    // A non-empty page shows the results and the total for both flags, so an
                    // appended page also refreshes the count.
                    if (rowsBeanList != null && rowsBeanList.size() > 0) {
                        itemTitle.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        noDataRl.setVisibility(View.GONE);
                        quanweiExpertNum.setText("权威专家(共" + expertSearchEntity.getData().getTotal() + "名)");
                    }
                    if (refreshFlag == refresh) {
                        // Only an empty, non-null list counts as no data on a refresh. Any other
                        // list goes to refreshData.
                        if (rowsBeanList != null && rowsBeanList.size() <= 0) {
                            itemTitle.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.GONE);
                            noDataRl.setVisibility(View.VISIBLE);
                            noDataTopIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.search_no_data_iv));
                            noDataFirstTv.setText(R.string.search_no_data_title);
                        } else {
                            //刷新数据
                            expertSearchAdapter.refreshData(rowsBeanList);
                            // Re-enables load-more, because an earlier query may have reached its
                            // end and disabled it.
                            smartRefreshLayoutId.setLoadmoreFinished(false);
                        }
                    } else if (refreshFlag == loadMore) {
                        //加载更多
                        if (rowsBeanList != null) {
                            expertSearchAdapter.addData(rowsBeanList);
                        }
                        smartRefreshLayoutId.finishLoadmore();  //加载完成

                        // An empty or null page marks paging finished, so no more pages are
                        // requested until the next refresh re-enables it.
                        if (rowsBeanList == null || rowsBeanList.size() == 0) {
                            //禁用底部加载
                            smartRefreshLayoutId.setLoadmoreFinished(true);
                        }
                    }
                    break;

                // Statuses "9" and "5" show the response message. Status "0" calls
                // ExitAppUtil.exitApp, and any other status is ignored.
                case "9":
                    CustomToast.showMsgToast(this, status, expertSearchEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;

                case "5":
                    CustomToast.showMsgToast(this, status, expertSearchEntity.getMsg());
                    break;
            }
        }
    }

}
