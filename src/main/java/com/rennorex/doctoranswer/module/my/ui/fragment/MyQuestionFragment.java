/*
 * Shows one tab of the user's questionnaire orders as a paged list with pull-to-refresh and
 * load-more. The tab position given to newInstance is turned into a servicestatus value once
 * during setup. Every presenter request carries that value, the stored token, the current page and
 * a refresh or load-more flag. Replies arrive in getQuestionnaire, which compares the flag to
 * decide whether to replace the list, show the empty-state panel or append rows. The field page is
 * shared by onResume and both listeners.
 */
package com.rennorex.doctoranswer.module.my.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.QuestionnaireEntity;
import com.rennorex.doctoranswer.module.my.presenter.QuestionnairePresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.MyQuestionAdapter;
import com.rennorex.doctoranswer.module.my.view.QuestionnaireView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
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

public class MyQuestionFragment extends BaseFragment<QuestionnaireView, QuestionnairePresenter<QuestionnaireView>> implements QuestionnaireView {
    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    MyQuestionAdapter myQuestionAdapter;
    /**
     * Current page number; onResume and refresh reset it to 1, and load-more advances it.
     */
    int page = 1;
    /**
     * Flag values sent with each request and compared in getQuestionnaire: 1 replaces the list, 2
     * appends to it.
     */
    int refresh = 1;
    int loadMore = 2;
    private String token;
    /**
     * Set once from the tab position; sent with every request and used to pick the empty-state
     * text.
     */
    private int servicestatus;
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
     * The int is stored under "pos" and read back in initAllMembersView as a tab position, not as
     * a page number.
     */
    public static MyQuestionFragment newInstance(int page) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("pos", page);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected QuestionnairePresenter createPresent() {
        return new QuestionnairePresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_question;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        recycleViewId.setLayoutManager(new LinearLayoutManager(mActivity));
        // getQuestionnaire calls refreshData and addData on this adapter without a null check.
        myQuestionAdapter = new MyQuestionAdapter(mActivity);
        recycleViewId.setAdapter(myQuestionAdapter);
        // For example, position 5 gives servicestatus 7 through getServiceStatus.
        int page = getArguments().getInt("pos");
        servicestatus = getServiceStatus(page);//传给服务器的servicestatus值
        // Read once here and reused by every request this fragment makes.
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");

    }

    @Override
    public void onResume() {
        // Each resume reloads the first page with the refresh flag, so any appended pages are
        // replaced.
        page = 1;
        mPresent.questionnaireList(1002, token, page, 10, servicestatus,refresh);
        super.onResume();
    }

    @Override
    protected void addListener() {
        //-----------------------下拉方法-------------------
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, mActivity);

            }
        });
        customHeader.setOnRefreshing(new CustomHeader.Refreshing() {
            @Override
            public void onRefreshing() {
                // The header and footer callbacks only swap in the refreshing or loading drawable;
                // data requests come from the listeners below.
                customHeader.setProgressResource(R.drawable.d_refreshing);

            }

        });
        //-----------------------加载更多方法-------------------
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
                mPresent.questionnaireList(1002, token, page, 10, servicestatus,refresh);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is incremented before the request, and it stays incremented whatever the
                // reply is.
                page++;
                mPresent.questionnaireList(1002, token, page, 10, servicestatus,loadMore);
            }

        });
    }


    @SuppressLint("WrongConstant")
    @Override
    public void getQuestionnaire(QuestionnaireEntity questionnaireEntity, int refreshFlag) {
        // "6" carries list data, "5" and "9" show the server message, and "0" exits the app. Other
        // statuses, and an empty status, are not handled by this switch.
        String status = questionnaireEntity.getStatus();
        List<QuestionnaireEntity.DataBean.QuestionnairedataBean.RowsBean> QuestionnaireList = null;
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    if (null == questionnaireEntity.getData()) {
                        // These toasts report which level of the response is missing before the
                        // combined check breaks out.
                        Toast.makeText(mActivity, "date为null", Toast.LENGTH_SHORT).show();
                    } else {
                        if (null == questionnaireEntity.getData().getQuestionnairedata()) {
                            Toast.makeText(mActivity, "getQuestionnairedata为null", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Breaking here skips the finishing step at the end, because that step only
                    // runs for statuses other than "6".
                    if (null == questionnaireEntity.getData() || null == questionnaireEntity.getData().getQuestionnairedata()) {
                        break;
                    }
                    QuestionnaireList = questionnaireEntity.getData().getQuestionnairedata().getRows();
                    if (refreshFlag == refresh) {
                        // A non-null but empty first page hides the list and shows the empty-state
                        // panel; a null list goes to the else branch.
                        if (QuestionnaireList != null && QuestionnaireList.size() <= 0) {
                            smartRefreshLayoutId.setVisibility(View.GONE);
                            noDataRl.setVisibility(View.VISIBLE);
                            noDataTopIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.question_no_data));
                            //按servicestatus显示对应的空数据提示
                            switch (servicestatus){
                                // The hint depends on servicestatus. For example, tab position 6
                                // maps to 8 and shows the cancelled-order hint. Values with no
                                // case keep the layout's existing text.
                                case 0:
                                    noDataFirstTv.setText("您还没有相关的订单\n\n可以去“首页”-“定制视频”哦");
                                    break;
                                case 1:
                                    noDataFirstTv.setText("您还没有相关的订单");
                                    break;
                                case 2:
                                    noDataFirstTv.setText("当您“定制视频”支付成功后\n\n将会进入审核状态哦");
                                    break;
                                case 3:
                                    noDataFirstTv.setText("当您提交的“定制视频”内容有问题时\n\n可以在这里找到相关订单哦");
                                    break;
                                case 4:
                                    noDataFirstTv.setText("当您提交的“定制视频”通过审核后\n\n请耐心等待专家为您解答哦");
                                    break;
                                case 5:
                                    noDataFirstTv.setText("当专家回复了您的“定制视频”\n\n可以在这里找到相关订单哦");
                                    break;
                                case 7:
                                    noDataFirstTv.setText("当专家回复了您的“定制视频”\n\n可以在这里找到相关订单哦");
                                    break;
                                case 8:
                                    noDataFirstTv.setText("当您在“待支付”中选择了“取消定制”\n\n可以在这里找到相关订单哦");
                                    break;
                                case 9:
                                    noDataFirstTv.setText("当您超过30分钟未在“待支付”里操作时\n\n可以在这里找到相关订单哦");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            smartRefreshLayoutId.setVisibility(View.VISIBLE);
                            noDataRl.setVisibility(View.GONE);
                            // refreshData replaces the adapter contents.
                            // setLoadmoreFinished(false) enables load-more again after an earlier
                            // empty page turned it off.
                            myQuestionAdapter.refreshData(QuestionnaireList);
                            smartRefreshLayoutId.finishRefresh();
                            smartRefreshLayoutId.setLoadmoreFinished(false);
                        }
                    } else if (refreshFlag == loadMore) {
                        // Rows are appended. An empty page marks load-more finished, so the footer
                        // stops requesting until a non-empty refresh turns it back on.
                        myQuestionAdapter.addData(QuestionnaireList);
                        smartRefreshLayoutId.finishLoadmore();
                        if (QuestionnaireList.size() == 0) {
                            smartRefreshLayoutId.setLoadmoreFinished(true);
                        }
                    }
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, questionnaireEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, questionnaireEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                default:
                    break;
            }
            // For replies other than "6", both indicators are stopped, because either a refresh or
            // a load-more may be pending.
            if (!"6".equals(status)) {
                smartRefreshLayoutId.finishRefresh();
                smartRefreshLayoutId.finishLoadmore();
            }
        }

    }
    //根据tablayout点击位置查询servicestatus
    private int getServiceStatus(int clickposition) {
        // Positions 1 to 4 map to themselves, 5 to 7, 6 to 8 and 7 to 9. Any other position,
        // including 0, gives 0.
        int servicestatus=0 ;
        switch (clickposition) {
            case 1:
                servicestatus=1;
                break;
            case 2:
                servicestatus=2;
                break;
            case 3:
                servicestatus=3;
                break;
            case 4:
                servicestatus=4;
                break;
            case 5:
                servicestatus=7;
                break;
            case 6:
                servicestatus=8;
                break;
            case 7:
                servicestatus=9;
                break;
            default:
                break;
        }
        return servicestatus;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter each time the view is destroyed, after the base class has done
        // its own teardown.
        mPresent.detach();
    }

}
