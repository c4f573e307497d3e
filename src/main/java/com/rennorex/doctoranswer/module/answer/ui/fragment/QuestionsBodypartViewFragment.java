/*
 * Drives one page of the expert-answer flow: it lists body parts, then lists the diseases for the
 * part the user taps, and stores the chosen disease before moving the host activity to the next
 * page. On start it asks the presenter for body parts, and the presenter answers through
 * getBodypart, which fills the left list. A tap on a part stores its name and id in fields and
 * requests diseases; getBodypartDisease then fills the second list or shows the error page. A tap
 * on a disease writes one DiseaseDetail record built from those stored part fields and calls
 * setCurrentView(pos + 1) on ExpertAnswerActivity.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.BodyPartDiseaseEntity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.DiseaseDetail;
import com.rennorex.doctoranswer.db.DiseaseDetailDao;
import com.rennorex.doctoranswer.module.answer.ui.activity.ExpertAnswerActivity;
import com.rennorex.doctoranswer.module.expert.iview.IGetBodypartView;
import com.rennorex.doctoranswer.module.expert.presenter.GetBodypartPresenter;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

/**
 * 功能描述：根据部位细分疾病。
 */

public class QuestionsBodypartViewFragment extends BaseFragment<IGetBodypartView, GetBodypartPresenter<IGetBodypartView>> implements IGetBodypartView {
    @BindView(R.id.rv_more_bodypartList)
    RecyclerView rvMoreBodypartList;//身体部位
    @BindView(R.id.rv_more_bodypartDisease)
    RecyclerView rvMoreBodypartDisease;
    @BindView(R.id.rl_errorpage_xzbw)
    RelativeLayout rlErrorpageXzbw;
    @BindView(R.id.tv_more_title)
    TextView tvMoreTitle;
    @BindView(R.id.ll_more_bodypartDisease)
    LinearLayout llMoreBodypartDisease;
    int page = 1;//指定加载几页
    int refresh = 1;//刷新=1,加载更多=2
    int loadMore = 2;//那里加载更多
    private String bodypart = null;//记录身体部位
    private int bodypartId = 0;//对应身体部为的id
    private int pos = 0;//所有查询完成后，通知定到下一页面
    private String token;
    /**
     * The position goes into the arguments Bundle because initAllMembersView reads it back from
     * getArguments(); a fragment built with the plain constructor would have no arguments there.
     */
    public static QuestionsBodypartViewFragment newInstance(int position) {
        QuestionsBodypartViewFragment fragment = new QuestionsBodypartViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected GetBodypartPresenter createPresent() {
        return new GetBodypartPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_more_screen;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // pos is this page's index in the host activity; a disease tap advances to pos + 1.
        pos = getArguments().getInt("position");
        // The token falls back to "0" when none is stored, and the same value is reused for both
        // presenter requests.
        token = ((String) SharedPreferenceUtil.get(mActivity, "token", "0"));
        mPresent.bodypartList(1002, token);
        // The error page starts visible, which keeps the disease panel hidden until a body part is
        // tapped and returns rows.
        showErrorPage(true);
    }

    /**
     * 更加身体部位显示
     */
    @Override
    public void getBodypart(BodyPartListEntity bodyPartListEntity) {
        // Only status "6" binds the list; "0" exits the app, "5" and "9" toast the server message,
        // and an empty or other status changes nothing.
        String status = bodyPartListEntity.getStatus();
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "6":
                    // A new layout manager and adapter are made on each call, so the highlighted
                    // row (bpos) starts again at none.
                    rvMoreBodypartList.setLayoutManager(new LinearLayoutManager(mActivity));
                    BodypartAdapter bodypartAdapter = new BodypartAdapter(mActivity, R.layout.item_more_bodypart, bodyPartListEntity.getData());
                    rvMoreBodypartList.setAdapter(bodypartAdapter);
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, bodyPartListEntity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, bodyPartListEntity.getMsg());
                    break;
                default:
                    break;
            }
    }

    @Override
    public void getBodypartDisease(BodyPartDiseaseEntity bodyPartDiseaseEntity, int refres) {
        // Status "6" shows diseases, "0" exits, "5" only toasts and leaves any earlier list
        // visible, and "9" toasts and also hides the disease panel.
        String status = bodyPartDiseaseEntity.getStatus();
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "6":
                    List<BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean> rowsBeanList = bodyPartDiseaseEntity.getData().getDiseasedata().getRows();
                    // A null or empty row list shows the error page instead of an empty disease
                    // list.
                    if (rowsBeanList != null && rowsBeanList.size() > 0) {
                        showErrorPage(false);
                        // The title uses the part name saved by the last body-part tap; for a part
                        // named "头部" it reads "头部相关疾病".
                        tvMoreTitle.setText(bodypart + "相关疾病");
                        rvMoreBodypartDisease.setLayoutManager(new LinearLayoutManager(mActivity));
                        // Each response gets a fresh adapter, so a disease chosen earlier is no
                        // longer highlighted.
                        BodypartDiseaseAdapter bodypartDiseaseAdapter = new BodypartDiseaseAdapter(mActivity, R.layout.item_more_bodypartdisease, rowsBeanList);
                        rvMoreBodypartDisease.setAdapter(bodypartDiseaseAdapter);
                    } else {
                        showErrorPage(true);
                    }
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, bodyPartDiseaseEntity.getMsg());
                    break;
                case "9":
                    showErrorPage(true);
                    CustomToast.showMsgToast(mActivity, status, bodyPartDiseaseEntity.getMsg());
                    break;
                default:
                    break;
            }
    }

    /**
     * Renders one row per body part and keeps the tapped row's index in bpos; -1 means no row is
     * highlighted.
     */
    class BodypartAdapter extends CommonAdapter<BodyPartListEntity.DataBean> {
        int bpos = -1;

        public BodypartAdapter(Context context, int layoutId, List<BodyPartListEntity.DataBean> bodypartdataBeanList) {
            super(context, layoutId, bodypartdataBeanList);
        }

        @Override
        protected void convert(ViewHolder holder, final BodyPartListEntity.DataBean bodypartdataBean, final int position) {
            holder.setOnClickListener(R.id.rl_bodypart, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row, so the tapped row turns white with
                    // main-colour text and the others go back to the f4 background with a5 text.
                    bpos = position;
                    // These fields are shared with getBodypartDisease (title) and saveDisease
                    // (stored record), so they must be set before the request below.
                    bodypart = bodypartdataBean.getPartname();//记录身体部位值,以供后制用
                    bodypartId = bodypartdataBean.getId();//记录身体部位值,以供后制用
                    notifyDataSetChanged();
                    // The request passes the refresh field, whose value is 1.
                    mPresent.bodypartDisease(1002,token, bodypartId, 1, 10000, refresh);
                }
            });
            holder.setText(R.id.tv_bodypart, bodypartdataBean.getPartname());
            if (bpos == position) {
                holder.setBackgroundColor(R.id.rl_bodypart, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.tv_bodypart, ContextCompat.getColor(mContext, R.color.color_main));
            } else {
                holder.setBackgroundColor(R.id.rl_bodypart, ContextCompat.getColor(mContext, R.color.color_f4));
                holder.setTextColor(R.id.tv_bodypart, ContextCompat.getColor(mContext, R.color.color_a5));
            }
        }
    }

    /**
     * Renders the diseases of the chosen part and keeps the tapped row's index in dpos, with the
     * colours reversed from the part list: f4 for the selected row, white for the rest.
     */
    class BodypartDiseaseAdapter extends CommonAdapter<BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean> {
        int dpos = -1;

        public BodypartDiseaseAdapter(Context context, int layoutId, List<BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean> rowsBeanList) {
            super(context, layoutId, rowsBeanList);
        }

        @Override
        protected void convert(ViewHolder holder, final BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean rowsBean, final int position) {
            holder.setText(R.id.tv_bodypartdisease, rowsBean.getAilmentname());
            holder.setOnClickListener(R.id.rl_bodypartdisease, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //记录选中的部位的疾病名称、疾病ID
                    dpos = position;
                    // The choice is written before the page changes, so the record already holds
                    // it when the next page is shown.
                    saveDisease(rowsBean.getId(), rowsBean.getAilmentname());
                    notifyDataSetChanged();
                    //再跳到下一题
                    ((ExpertAnswerActivity) mActivity).setCurrentView(pos + 1);
                }
            });
            if (dpos == position) {
                holder.setBackgroundColor(R.id.rl_bodypartdisease, ContextCompat.getColor(mContext, R.color.color_f4));
                holder.setTextColor(R.id.tv_bodypartdisease, ContextCompat.getColor(mContext, R.color.color_main));
            } else {
                holder.setBackgroundColor(R.id.rl_bodypartdisease, ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.tv_bodypartdisease, ContextCompat.getColor(mContext, R.color.color_a5));
            }
        }
    }

    /**
     * 保存选择的疾病与疾病ID(先清空已保存的记录)
     *
     * @param diseaseid   疾病ID
     * @param diseasename 疾病名称
     */
    private void saveDisease(String diseaseid, String diseasename) {
        // The record joins the tapped disease with the body part name and id last saved by
        // BodypartAdapter's click handler; the id is stored as a string.
        DiseaseDetail diseaseDetail = new DiseaseDetail();

        diseaseDetail.setDiseaseid(diseaseid);
        diseaseDetail.setDiseasename(diseasename);
        diseaseDetail.setBodypart(bodypart);
        diseaseDetail.setBodypartId(String.valueOf(bodypartId));
        DiseaseDetailDao diseaseDetailDao = App.getInstances().getDaoSession().getDiseaseDetailDao();
        // Clearing the table before inserting means this code leaves exactly one DiseaseDetail
        // row, so picking another disease replaces the earlier choice rather than adding to it.
        diseaseDetailDao.deleteAll();
        diseaseDetailDao.insert(diseaseDetail);
    }

    //显示错误页面
    private void showErrorPage(boolean isShow) {
        // The error page and the disease panel are always set to opposite states; INVISIBLE keeps
        // each view's layout space, so the screen does not shift when they swap.
        if (isShow) {
            rlErrorpageXzbw.setVisibility(View.VISIBLE);
            llMoreBodypartDisease.setVisibility(View.INVISIBLE);
        } else {
            rlErrorpageXzbw.setVisibility(View.INVISIBLE);
            llMoreBodypartDisease.setVisibility(View.VISIBLE);
        }
    }
}
