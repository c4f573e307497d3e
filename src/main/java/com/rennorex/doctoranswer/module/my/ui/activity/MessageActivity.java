/*
 * Shows a paged, pull-to-refresh list of announcements and lets the user delete them, mark them
 * read and open what they point to. initView loads page 1 through the presenter. The refresh and
 * load-more listeners reset or advance the shared page counter and pass the refresh or loadMore
 * flag, which showDynamicMessage compares against to choose between replacing and appending
 * adapter data. An item click stores that row's red-dot view in unReadMessage so getDynamicRead
 * can hide it, then branches on the jump type. A questionnaire jump is answered in
 * getQuestionnaireDetail, which builds a QuestionsDetails object in gotoOrderTemplate and opens
 * the details screen.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.DeleteDynamicMessageEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageEntity;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.QuestionsDetails;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsDetailsActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.presenter.DynamicMessagePresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.DynamicAdapter;
import com.rennorex.doctoranswer.module.my.view.DynamicMessageView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.PullDownRefreshUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.rennorex.doctoranswer.widget.header.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<DynamicMessageView, DynamicMessagePresenter<DynamicMessageView>>
        implements DynamicMessageView {


    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBack;
    private DynamicAdapter dynamicAdapter;
    /**
     * Next page to request; set to 1 on refresh and increased by one before each load-more
     * request.
     */
    int page = 1;
    /**
     * refresh and loadMore are flag values sent with each list request and compared in
     * showDynamicMessage to decide whether the result replaces or extends the list.
     */
    int refresh = 1;
    int loadMore = 2;
    /**
     * Read once in initView, defaulting to "0" when nothing is stored, and sent with every
     * presenter call.
     */
    String token;
    /**
     * Overwritten on every item click with that row's red-dot view, so getDynamicRead hides the
     * dot of the most recently clicked row.
     */
    private ImageView unReadMessage;
    private Dialog msgInfodialog;

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("公告");
        token = (String) SharedPreferenceUtil.get(MessageActivity.this, "token", "0");
        recycleViewId.setLayoutManager(new LinearLayoutManager(MessageActivity.this));
        dynamicAdapter = new DynamicAdapter(MessageActivity.this);
        recycleViewId.setAdapter(dynamicAdapter);
        // First load: page 1, page size 10, refresh flag; page already holds 1, so the first
        // load-more asks for page 2.
        mPresent.getDynamicMessage(1002, token, 1, 1, 10, refresh);

    }

    @Override
    protected DynamicMessagePresenter<DynamicMessageView> createPresent() {
        return new DynamicMessagePresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void addListener() {
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, MessageActivity.this);
            }
        });

        customHeader.setOnRefreshing(new CustomHeader.Refreshing() {


            @Override
            public void onRefreshing() {
                customHeader.setProgressResource(R.drawable.d_refreshing);
            }
        });



        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);


            }
        });
        smartRefreshLayoutId.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting before the request makes later load-more calls continue from page 2
                // again.
                page = 1;
                mPresent.getDynamicMessage(1002, token, 1, page, 10, refresh);

            }
        });

        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increased before the request, so after the first load (page 1) this asks for
                // page 2, then 3, and so on.
                page += 1;
                mPresent.getDynamicMessage(1002, token, 1, page, 10, loadMore);

            }
        });


        //删除公告
        dynamicAdapter.setOndeleteDynamicMessage(new DynamicAdapter.OndeleteDynamicMessage() {
            @Override
            public void ondeleteDynamicMessage(View v, int position, String deleteFlag, String messageId) {
                // messageId is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException; position is passed along so the delete callback knows
                // which row to remove.
                mPresent.deleteDynamicMessage(1002, token, Integer.valueOf(messageId), position);

            }
        });


        dynamicAdapter.setOnItemClickListener(new DynamicAdapter.OnItemClickListener() {
            private TextView tv_showMsg_info;

            //公告点击事件
            @Override
            public void setOnItemClickListener(View v, int position, String isjump, String isread, String messageId, String jumpurl, int msgtype) {
                // The red dot is looked up inside the clicked row's own view.
                unReadMessage = (ImageView) v.findViewById(R.id.un_read_message_red_circle_id);
                // Only unread items (isread "0") send a read request; its reply arrives in
                // getDynamicRead.
                if (isread.equals("0")) {
                    mPresent.getDynamicRead(1002, token, Integer.valueOf(messageId), 1);
                }
                // "0" does nothing, "1" opens the detail page with jumpurl, "2" requests a
                // questionnaire using jumpurl as its id, "3" opens the video screen with jumpurl
                // as the video id, "5" shows the content in a dialog; any other value is ignored.
                switch (isjump) {
                    case "0":

                        break;

                    case "1":

                        ActivityUtil.startActivity(MessageActivity.this, DynamicDetailsActivity.class, "jumpurl", jumpurl);
                        break;

                    case "2":
                        mPresent.questionnaireDetail(1002, token, jumpurl);

                        break;

                    case "3":
                        ActivityUtil.startActivity(MessageActivity.this, VideoDetailsActivity.class, "videoid", jumpurl);

                        break;

                    case "5":
                        View msg_diaglogView = View.inflate(MessageActivity.this, R.layout.alert_messge_info, null);
                        tv_showMsg_info = (TextView) msg_diaglogView.findViewById(R.id.tv_showMsg_info);
                        // The dialog text comes from the adapter item at the row's adapter
                        // position rather than from the callback arguments.
                        tv_showMsg_info.setText(dynamicAdapter.getItem(recycleViewId.getChildAdapterPosition(v)).getContent());
                        msgInfodialog = DialogUIUtils.showCustomAlert(MessageActivity.this, msg_diaglogView, Gravity.CENTER, true, true).show();
                        break;


                }

            }
        });

    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    //查看动态消息
    @Override
    public void showDynamicMessage(DynamicMessageEntity dynamicMessageEntity, int refreshFlag) {
        // Status "6" is treated as success here and in the other callbacks.
        String status = dynamicMessageEntity.getStatus();
        if ("6".equals(status)) {
            List<DynamicMessageEntity.DataBean.ListBean> rowsBeanList = dynamicMessageEntity.getData().getList();
            if (refreshFlag == refresh) {
                // An empty first page turns off both pull-to-refresh and load-more; the adapter is
                // not refreshed, so any items already shown stay.
                if (rowsBeanList != null && rowsBeanList.size() <= 0) {
                    smartRefreshLayoutId.finishRefresh();
                    smartRefreshLayoutId.setEnableRefresh(false);//是否启用下拉刷新功能
                    smartRefreshLayoutId.setEnableLoadmore(false);
                } else {
                    dynamicAdapter.refreshData(rowsBeanList);
                    smartRefreshLayoutId.finishRefresh();
                    // Clears a load-more end state left by an earlier pass, so paging works again
                    // after a refresh.
                    smartRefreshLayoutId.setLoadmoreFinished(false);
                }

            } else if (refreshFlag == loadMore) {
                // Pages are appended, and only an empty page marks the end: with 23 items, pages 1
                // and 2 return 10 each, page 3 returns 3, and only page 4, returning 0, stops
                // further load-more.
                dynamicAdapter.addData(rowsBeanList);
                smartRefreshLayoutId.finishLoadmore();
                if (rowsBeanList.size() == 0) {
                    smartRefreshLayoutId.setLoadmoreFinished(true);
                }
            }
        } else {
            // On failure only the animation matching the request type is stopped before the server
            // message is toasted.
            if (refreshFlag == refresh) {
                smartRefreshLayoutId.finishRefresh();
            } else if (refreshFlag == loadMore) {
                smartRefreshLayoutId.finishLoadmore();
            }
            CustomToast.showMsgToast(this, status, dynamicMessageEntity.getMsg());
        }
    }

    //删除消息
    @Override
    public void deleteDynamicMessage(DeleteDynamicMessageEntity deleteDynamicMessageEntity, int position) {
        String status = deleteDynamicMessageEntity.getStatus();
        if ("6".equals(status)) {
            // Removes the row at the position captured when delete was tapped.
            dynamicAdapter.deleteMessage(position);

        } else {
            // Failures are always toasted with the code "9" rather than the returned status.
            CustomToast.showMsgToast(this, "9", deleteDynamicMessageEntity.getMsg());
        }

    }


    //查看问卷详情
    @Override
    public void getQuestionnaireDetail(QuestionnaireDetailEntity questionnaireDetailEntity) {
        String status = questionnaireDetailEntity.getStatus();
        // An empty status is ignored; a non-numeric one makes Integer.parseInt throw.
        if (!TextUtils.isEmpty(status)) {
            if (Integer.parseInt(status) == 6) {
                gotoOrderTemplate(questionnaireDetailEntity.getData());
            } else {
                CustomToast.showMsgToast(this, status, questionnaireDetailEntity.getMsg());
            }
        }
    }

    //查看公告状态
    @Override
    public void getDynamicRead(ResultBaseEntity dynamicReadEntity) {
        String status = dynamicReadEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // "6" hides the red dot of the last clicked row, "9" and "5" show the server message,
            // "0" calls ExitAppUtil.exitApp, and any other status is ignored.
            switch (status) {
                case "6":
                    unReadMessage.setVisibility(View.INVISIBLE);
                    break;
                case "9":
                    CustomToast.showMsgToast(MessageActivity.this, status, dynamicReadEntity.getMsg());
                    break;

                case "5":
                    CustomToast.showMsgToast(MessageActivity.this, status, dynamicReadEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(MessageActivity.this);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Converts a questionnaire reply into the QuestionsDetails shape the details screen reads: one
     * QuestionPerInfor filled from orderdata, an empty question list, and one QuestionRem holding
     * the description and any attachments.
     */
    public void gotoOrderTemplate(QuestionnaireDetailEntity.DataBean dataBean) {
        QuestionsDetails QDetails = new QuestionsDetails();
        List<QuestionPerInfor> questionPerInfors = new ArrayList<>();
        QuestionPerInfor questionPerInfor = new QuestionPerInfor();
        questionPerInfor.setAge(dataBean.getOrderdata().getAge());
        questionPerInfor.setIllage(dataBean.getOrderdata().getBingling());
        questionPerInfor.setIllname(dataBean.getOrderdata().getZddisease());
        questionPerInfor.setSex(dataBean.getOrderdata().getSex());
        questionPerInfors.add(questionPerInfor);
        QDetails.setQuestionPerInfors(questionPerInfors);
        QDetails.setQuestionQues(new ArrayList<>());
        List<QuestionRem> questionRems = new ArrayList<>();
        QuestionRem questionRem = new QuestionRem();
        questionRem.setRemark(dataBean.getOrderdata().getTiwendesc());
        // Without attachments piclist and size stay unset; with them, each attachment's fujianurl
        // is collected, joined by TextUtil.listToString, and the count is stored as a string, so
        // three attachments give size "3".
        if (dataBean.getAccessory() != null && dataBean.getAccessory().size() > 0) {
            List<String> picList = new ArrayList<>();
            for (int i = 0; i < dataBean.getAccessory().size(); i++) {
                picList.add(dataBean.getAccessory().get(i).getFujianurl());
            }
            questionRem.setPiclist(TextUtil.listToString(picList));
            questionRem.setSize(picList.size() + "");
        }
        questionRems.add(questionRem);
        QDetails.setQuestionRems(questionRems);
        Intent intent = new Intent(MessageActivity.this, QuestionsDetailsActivity.class);
        // putExtra accepts QuestionsDetails only as a Serializable or Parcelable, and the details
        // screen reads it under the key "questionsDetails".
        intent.putExtra("questionsDetails", QDetails);
        startActivity(intent);
    }
}
