/*
 * Runs a combined search screen: the user types a query or taps a saved history tag, and the
 * presenter's Search call later comes back through searchData with the result entity. searchData
 * saves the query to the local history table, removing any equal entry first so each query is
 * stored once. It then redraws the history tags and fills an expert list and a science-video list,
 * each with its own "more" footer. The history DAO field is first set in loadHistoryData from
 * initData; searchData, deleteRepeatData and the delete-all button rely on that. Clearing history
 * takes two taps: the first shows a confirm panel, the second deletes every row.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.SearchEntity;
import com.rennorex.doctoranswer.bean.SearchHistory;
import com.rennorex.doctoranswer.db.SearchHistoryDao;
import com.rennorex.doctoranswer.module.answer.ui.activity.KePuSearchActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertSearchActivity;
import com.rennorex.doctoranswer.module.home.iview.ISearchView;
import com.rennorex.doctoranswer.module.home.presenter.SearchPresenter;
import com.rennorex.doctoranswer.module.home.ui.adapter.ExpertSearchAdapter;
import com.rennorex.doctoranswer.module.home.ui.adapter.KnowledgeSearchAdapter;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.FullLinearLayoutManager;
import com.rennorex.doctoranswer.widget.flowlayout.FlowLayout;
import com.rennorex.doctoranswer.widget.flowlayout.TagAdapter;
import com.rennorex.doctoranswer.widget.flowlayout.TagFlowLayout;

import doctor.hkby.com.recycleviewbaselibrary.wrapper.HeaderAndFooterWrapper;

import java.util.List;

/**
 * Activity side of the search screen; it builds its own SearchPresenter and receives results
 * through the ISearchView callback searchData.
 */
public class SearchActivity extends BaseActivity<ISearchView, SearchPresenter<ISearchView>> implements ISearchView {


    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.iv_search_rl_id)
    RelativeLayout ivSearchRlId;
    @BindView(R.id.rl_search_tiao_zhuan)
    RelativeLayout rlSearchTiaoZhuan;
    @BindView(R.id.rl_search_zj)
    RelativeLayout rlSearchZj;
    @BindView(R.id.rl_search_zssp)
    RelativeLayout rlSearchZssp;
    @BindView(R.id.tfl_search_tag)
    TagFlowLayout tfl_search_tag;
    @BindView(R.id.btn_search_zj)
    ImageView btnSearchZj;
    @BindView(R.id.btn_search_zs)
    ImageView btnSearchZs;
    @BindView(R.id.iv_search_clear)
    ImageView iv_search_clear;
    @BindView(R.id.top_view_id)
    View topViewId;
    @BindView(R.id.ll_search_action)
    LinearLayout llSearchAction;
    @BindView(R.id.btn_search_clear1)
    ImageView btnSearchClear1;
    @BindView(R.id.rl_search_zj1)
    RelativeLayout rlSearchZj1;
    @BindView(R.id.rl_search_zssp1)
    RelativeLayout rlSearchZssp1;
    @BindView(R.id.btn_search_zj1)
    ImageView btnSearchZj1;
    @BindView(R.id.btn_search_zs1)
    ImageView btnSearchZs1;
    @BindView(R.id.search_clear_id)
    ImageView searchClearId;
    @BindView(R.id.et_search_edit)
    EditText etSearchEdit;
    @BindView(R.id.ll_search2)
    LinearLayout llSearch2;
    @BindView(R.id.zhishi_recycler_view)
    RecyclerView zhishiRecyclerView;
    @BindView(R.id.zhishivideo_footer)
    RelativeLayout zhishivideoFooter;
    @BindView(R.id.expert_recycler_view)
    RecyclerView expertRecyclerView;
    @BindView(R.id.expert_footer)
    RelativeLayout expertFooter;
    @BindView(R.id.wenda_recycler_view)
    RecyclerView wendaRecyclerView;
    @BindView(R.id.wendavideo_footer)
    RelativeLayout wendavideoFooter;
    /**
     * Login token read from shared preferences in initData, falling back to "0", and passed
     * unchanged to every Search call.
     */
    String token;
    /**
     * Page value sent with each search; no code in this class changes it, so it stays 1.
     */
    int refresh = 1;
    @BindView(R.id.search_history_tip_id)
    TextView searchHistoryTipId;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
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
    @BindView(R.id.search_rl_bottom_id)
    RelativeLayout searchRlBottomId;
    @BindView(R.id.search_line_id)
    View searchLineId;
    @BindView(R.id.iv_search_img)
    ImageView ivSearchImg;
    @BindView(R.id.tag_flow_layout_rl)
    RelativeLayout tagFlowLayoutRl;
    /**
     * History table DAO, fetched from the app's DAO session in loadHistoryData and onClickBlank;
     * it is null until loadHistoryData has run.
     */
    SearchHistoryDao searchHistoryDao;

    @Override
    protected SearchPresenter createPresent() {
        return new SearchPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Opens the keyboard at once, and the IME action is set to search so the keyboard's action
        // key fires the editor listener below.
        showSoftInput(etSearchEdit);
        etSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

    }

    @Override
    protected void initData() {
        loadHistoryData();
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
    }

    @Override
    protected void addListener() {
        // Accepts either the IME search action or a hardware Enter key, since some keyboards send
        // only a key event; event can be null for IME actions, hence the null check.
        etSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String searchStr = etSearchEdit.getText().toString();
                    // An empty query shows a toast and returns false so the key is not consumed; a
                    // valid query returns true after calling the presenter with the fixed code
                    // 1002, the token and page 1.
                    if (TextUtil.stringIsNotNull(searchStr)) {
                        mPresent.Search(1002, token, searchStr, refresh);
                        return true;
                    } else {
                        CustomToast.showMsgToast(SearchActivity.this, "9", "搜索内容不能为空！");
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
                // Keeps the cursor at the end after every change, including programmatic setText
                // from history tags, so text loaded from history can be extended at once.
                etSearchEdit.setSelection(etSearchEdit.getText().length());
                // The clear-text icon is visible only while the field holds at least one
                // character; setText("") from searchClearId hides it through this branch.
                if (s.length() >= 1) {
                    searchClearId.setVisibility(View.VISIBLE);
                } else {
                    searchClearId.setVisibility(View.GONE);
                }
            }
        });
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The row and the icon button in each shortcut pair open the same screen,
        // ExpertSearchActivity here and KePuSearchActivity below, with no query passed along.
        rlSearchZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExpertSearchActivity.class);
            }
        });
        btnSearchZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExpertSearchActivity.class);
            }
        });
        rlSearchZssp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KePuSearchActivity.class);
            }
        });
        btnSearchZs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KePuSearchActivity.class);
            }
        });

        // First step of clearing history: hides this icon and the shortcut area and shows the
        // confirm panel llSearch2 with the real delete button btnSearchClear1.
        iv_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                llSearch2.setVisibility(View.VISIBLE);
                rlSearchTiaoZhuan.setVisibility(View.INVISIBLE);
                iv_search_clear.setVisibility(View.GONE);
                btnSearchClear1.setVisibility(View.VISIBLE);
            }
        });

        btnSearchClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second step: deletes every history row, then loadHistoryData redraws the empty
                // state and restores the shortcut area.
                searchHistoryDao.deleteAll();
                loadHistoryData();
                llSearch2.setVisibility(View.GONE);
                rlSearchTiaoZhuan.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
            }
        });

        searchClearId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also resets the screen to its pre-search state, hiding results
                // and the no-data panel and showing the action area again.
                etSearchEdit.setText("");
                searchRlBottomId.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                llSearchAction.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the confirm panel or the tag area outside a tag cancels a pending clear through
        // onClickBlank.
        llSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBlank();
            }
        });

        tagFlowLayoutRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBlank();
            }
        });

    }

    /**
     * Cancels the two-step clear: hides the confirm panel, brings back the shortcut area and shows
     * the first-step clear icon only when at least one history row exists. The DAO is fetched
     * again so this also works if the field has not been set.
     */
    private void onClickBlank() {
        llSearch2.setVisibility(View.GONE);
        rlSearchTiaoZhuan.setVisibility(View.VISIBLE);
        searchHistoryDao = App.getInstances().getDaoSession().getSearchHistoryDao();
        if (searchHistoryDao.loadAll().size() > 0) {
            iv_search_clear.setVisibility(View.VISIBLE);
        } else {
            iv_search_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void searchData(SearchEntity searchEntity, int refresh) {
        // Runs for every response, whatever its status: closes the keyboard and progress dialog,
        // then records the current text of the search field as history before the status is
        // checked.
        hideSoftInputFromWindow();
        dismissProgressDialog();
        // Removes an existing row with the same text before inserting, so searching "a" twice
        // leaves one "a" row, which is rewritten as a new insert.
        deleteRepeatData(etSearchEdit.getText().toString());
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setHistory(etSearchEdit.getText().toString());
        searchHistoryDao.insert(searchHistory);
        loadHistoryData();
        iv_search_clear.setVisibility(View.VISIBLE);
        // A null or empty status skips all rendering; only the history update above takes effect.
        String status = searchEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    List<SearchEntity.DataBean.VideoBean.VideoListBeanX> videoList = searchEntity.getData().getVideo().getVideoList();
                    List<SearchEntity.DataBean.ExpertBean.VideoListBean> expertVideoList = searchEntity.getData().getExpert().getVideoList();
                    // The expert section and the video section are filled independently below;
                    // each is shown only when its own list has items, and the no-data panel is
                    // shown only when both lists are non-null and empty.
                    if ((expertVideoList != null && expertVideoList.size() >= 0) || (videoList != null && videoList.size() >= 0)) {
                        searchRlBottomId.setVisibility(View.VISIBLE);
                        topViewId.setVisibility(View.VISIBLE);
                        noDataRl.setVisibility(View.GONE);
                        if (expertVideoList != null && expertVideoList.size() > 0) {
                            expertRecyclerView.setVisibility(View.VISIBLE);
                            llSearchAction.setVisibility(View.GONE);
                            topViewId.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            // The header is added inside the RecyclerView through
                            // HeaderAndFooterWrapper, while the "more" footer goes into a separate
                            // container outside the list.
                            View searchItemHeader = getLayoutInflater().inflate(R.layout.layout_search_item_header, null, false);
                            TextView searchItemHeaderTv = (TextView) searchItemHeader.findViewById(R.id.search_item_header_tv);
                            ExpertSearchAdapter expertSearchAdapter = new ExpertSearchAdapter(this, R.layout.item_search_expert, expertVideoList);
                            final HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(expertSearchAdapter);
                            searchItemHeaderTv.setText("权威专家");
                            headerAndFooterWrapper.addHeaderView(searchItemHeader);
                            View searchItemFooter = getLayoutInflater().inflate(R.layout.layout_search_item_footer, null);
                            TextView searchItemFooterTv = (TextView) searchItemFooter.findViewById(R.id.tv_global_search_bottom);
                            String expertDataTotal = searchEntity.getData().getExpert().getTotal();
                            // The total arrives as a string and is parsed here; for total "5" the
                            // footer reads the more-experts text with "5", and for "2" the footer
                            // is hidden.
                            if (Integer.valueOf(expertDataTotal) >= 3) {
                                // 总数大于等于3时显示查看更多
                                expertFooter.setVisibility(View.VISIBLE);
                                // The footer opens the expert search screen with the current field
                                // text under the key "searchStr", so the next screen can continue
                                // the same query.
                                expertFooter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String searchStr = etSearchEdit.getText().toString();
                                        ActivityUtil.startActivity(SearchActivity.this, ExpertSearchActivity.class, "searchStr", searchStr);
                                    }
                                });
                                // The footer container is emptied first because each search
                                // inflates a new footer view; without this, repeated searches
                                // would stack several footers.
                                expertFooter.removeAllViews();
                                expertFooter.addView(searchItemFooter);
                                searchItemFooterTv.setText("查看更多专家(共" + expertDataTotal + "名)");
                            } else {
                                expertFooter.setVisibility(View.GONE);
                            }
                            // A new layout manager and wrapped adapter replace the previous ones
                            // on every search, so old results are not kept.
                            expertRecyclerView.setLayoutManager(new FullLinearLayoutManager(this));
                            expertRecyclerView.setAdapter(headerAndFooterWrapper);
                        } else {
                            // With no experts the list and its footer are hidden, so a previous
                            // search's expert results do not remain visible.
                            expertRecyclerView.setVisibility(View.GONE);
                            expertFooter.setVisibility(View.GONE);
                        }
                        // Mirrors the expert branch for science videos, with its own header text,
                        // total and footer container leading to KePuSearchActivity.
                        if (videoList != null && videoList.size() > 0) {
                            zhishiRecyclerView.setVisibility(View.VISIBLE);
                            llSearchAction.setVisibility(View.GONE);
                            topViewId.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            View searchItemHeader = getLayoutInflater().inflate(R.layout.layout_search_item_header, null, false);
                            TextView searchItemHeaderTv = (TextView) searchItemHeader.findViewById(R.id.search_item_header_tv);
                            KnowledgeSearchAdapter knowledgeSearchAdapter = new KnowledgeSearchAdapter(this, R.layout.item_search_answer, videoList);
                            final HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(knowledgeSearchAdapter);
                            searchItemHeaderTv.setText("科普视频");
                            headerAndFooterWrapper.addHeaderView(searchItemHeader);
                            View searchItemFooter = getLayoutInflater().inflate(R.layout.layout_search_item_footer, null);
                            TextView searchItemFooterTv = (TextView) searchItemFooter.findViewById(R.id.tv_global_search_bottom);
                            String keputotal = searchEntity.getData().getVideo().getTotal();
                            // Same threshold as experts: a video total of 3 or more shows the
                            // footer with the count, for example "3" shows the footer and "1"
                            // hides it.
                            if (Integer.valueOf(keputotal) >= 3) {
                                // 视频大于等于3时显示查看更多
                                zhishivideoFooter.setVisibility(View.VISIBLE);
                                zhishivideoFooter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String searchStr = etSearchEdit.getText().toString();
                                        ActivityUtil.startActivity(SearchActivity.this, KePuSearchActivity.class, "searchStr", searchStr);
                                    }
                                });
                                zhishivideoFooter.removeAllViews();
                                zhishivideoFooter.addView(searchItemFooter);
                                searchItemFooterTv.setText("查看更多科普视频(共" + keputotal + "个)");
                            } else {
                                zhishivideoFooter.setVisibility(View.GONE);
                            }
                            zhishiRecyclerView.setLayoutManager(new FullLinearLayoutManager(this));
                            zhishiRecyclerView.setAdapter(headerAndFooterWrapper);
                        } else {
                            zhishiRecyclerView.setVisibility(View.GONE);
                            zhishivideoFooter.setVisibility(View.GONE);
                        }

                        // Both lists must be non-null and empty to get here; the result area and
                        // top view are hidden and the no-data image and title are shown instead.
                        if (expertVideoList != null && expertVideoList.size() == 0 && videoList != null && videoList.size() == 0) {
                            searchRlBottomId.setVisibility(View.GONE);
                            topViewId.setVisibility(View.GONE);

                            noDataRl.setVisibility(View.VISIBLE);

                            noDataTopIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.search_no_data_iv));
                            noDataFirstTv.setText(R.string.search_no_data_title);
                        }
                    }

                    break;
                case "0":
                    // This status hands control to ExitAppUtil.exitApp and renders nothing.
                    ExitAppUtil.exitApp(this);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, searchEntity.getStatus(), searchEntity.getMsg());
                    // This status shows the server message and returns to the action area with
                    // results hidden.
                    llSearchAction.setVisibility(View.VISIBLE);
                    topViewId.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    CustomToast.showMsgToast(this, status, searchEntity.getMsg());
                    break;
                case "5":
                    // This status only shows the server message and leaves the current layout as
                    // it is; any other status changes nothing beyond the history update.
                    CustomToast.showMsgToast(this, status, searchEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up a history row whose text equals name exactly; if one is found it is deleted by
     * primary key, and if none is found nothing happens.
     */
    private void deleteRepeatData(String name) {
        SearchHistory unique = (SearchHistory) searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.History.eq(name)).build().unique();
        if(unique!=null){
            searchHistoryDao.deleteByKey(unique.getId());
        }
    }

    private void loadHistoryData() {
        // Sets the shared DAO field that searchData and the delete-all button use, then chooses
        // between the tag list and the empty-history state.
        searchHistoryDao = App.getInstances().getDaoSession().getSearchHistoryDao();
        if (searchHistoryDao.loadAll()!=null && searchHistoryDao.loadAll().size() > 0) {
            iv_search_clear.setVisibility(View.VISIBLE);
            tfl_search_tag.setVisibility(View.VISIBLE);
            searchHistoryTipId.setText("我搜索过");
            // The adapter gets a fresh loadAll list, so tags show the table in the order loadAll
            // returns.
            tfl_search_tag.setAdapter(new TagAdapter<SearchHistory>(searchHistoryDao.loadAll()) {
                @Override
                public View getView(FlowLayout parent, int position, final SearchHistory searchHistory) {
                    TextView textView = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tag, parent, false);
                    textView.setText(searchHistory.getHistory());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tag click copies its text into the field before searching, because
                            // searchData records history from the field's text rather than from
                            // the tag.
                            etSearchEdit.setText(searchHistory.getHistory());
                            mPresent.Search(1002, token, searchHistory.getHistory(), refresh);

                        }
                    });
                    return textView;
                }
            });
        } else {
            // With no history, the clear icon, the tags and any open confirm panel are hidden, and
            // a placeholder label is shown.
            iv_search_clear.setVisibility(View.GONE);
            tfl_search_tag.setVisibility(View.GONE);
            llSearch2.setVisibility(View.GONE);
            searchHistoryTipId.setText("暂无搜索历史");
        }
    }
}
