/*
 * Lets the user pick a body part and then one of its diseases, and reports the choice by broadcast
 * before closing. On start it asks the presenter for the body-part list, and the presenter answers
 * through getBodypart, which fills the left list. Tapping a part records its name in bodypart and
 * saves its row position under "choosepos" with SharedPreferenceUtil. It then requests that part's
 * diseases, and getBodypartDisease either fills the disease list or shows the error page. Tapping
 * a disease reads "choosepos" back, sends it in a "Seach" broadcast and closes the screen, so a
 * part is always tapped before any disease row can exist.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BodyPartDiseaseEntity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.module.expert.iview.IGetBodypartView;
import com.rennorex.doctoranswer.module.expert.presenter.GetBodypartPresenter;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

public class AccurateScreenActivity extends BaseActivity<IGetBodypartView,GetBodypartPresenter<IGetBodypartView>> implements IGetBodypartView {


    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.rv_more_bodypartList)
    RecyclerView rvMoreBodypartList;
    @BindView(R.id.rv_more_bodypartDisease)
    RecyclerView rvMoreBodypartDisease;
    @BindView(R.id.ll_more_bodypartDisease)
    LinearLayout llMoreBodypartDisease;
    @BindView(R.id.rl_errorpage_xzbw)
    RelativeLayout rlErrorpageXzbw;
    @BindView(R.id.tv_more_title)
    TextView tvMoreTitle;

    String token;

    /**
     * Name of the last tapped body part, set by BodypartAdapter's click handler and used as the
     * heading of the disease list. It stays null until a part is tapped.
     */
    private String bodypart = null;

    int page = 1;

    /**
     * Flag sent with every disease request as its load kind; getBodypartDisease receives it back
     * as refreshFlag.
     */
    int refresh = 1;

    int loadMore = 2;



    @Override
    protected GetBodypartPresenter createPresent() {
        return new GetBodypartPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_accurate_screen;
    }

    @Override
    protected void initData() {
        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("精确筛选专家");

        // The token falls back to "0" when none is stored, and it is sent with both presenter
        // requests.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");

        mPresent.bodypartList(1002,token);

        // The error page stays up until a disease response with rows arrives, because no part is
        // selected yet. showErrorPage(false) in getBodypartDisease is the only call that reveals
        // the disease panel.
        showErrorPage(true);



    }

    @Override
    public void getBodypart(BodyPartListEntity bodyPartListEntity) {


        // A layout manager and a new adapter are set on each response, so a repeated callback
        // replaces the whole list and resets the highlight (bpos starts again at -1).
        rvMoreBodypartList.setLayoutManager(new LinearLayoutManager(this));

        BodypartAdapter bodypartAdapter = new BodypartAdapter(this, R.layout.item_more_bodypart, bodyPartListEntity.getData());

        rvMoreBodypartList.setAdapter(bodypartAdapter);

    }

    @Override
    public void getBodypartDisease(BodyPartDiseaseEntity bodyPartDiseaseEntity,int refreshFlag) {
        // Only a non-empty status is handled. A null or empty status, or any status other than the
        // four cases below, leaves the screen unchanged.
        String status = bodyPartDiseaseEntity.getStatus();

        if (!TextUtils.isEmpty(status)){
            switch (status) {
                case "6":
                    //成功
                    List<BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean> rowsBeanList = bodyPartDiseaseEntity.getData().getDiseasedata().getRows();
                    // A null or empty rows list counts as no data and keeps the error page
                    // showing.
                    if (rowsBeanList != null && rowsBeanList.size() > 0) {



                            //有数据
                            showErrorPage(false);

                        // The heading joins the tapped part's name, held in bodypart, with a fixed
                        // suffix.
                        tvMoreTitle.setText(bodypart+"相关疾病");

                            rvMoreBodypartDisease.setLayoutManager(new LinearLayoutManager(AccurateScreenActivity.this));
                            BodypartDiseaseAdapter bodypartDiseaseAdapter = new BodypartDiseaseAdapter(AccurateScreenActivity.this, R.layout.item_more_bodypartdisease, rowsBeanList);

                            rvMoreBodypartDisease.setAdapter(bodypartDiseaseAdapter);



                        } else {
                            showErrorPage(true);
                        }

                    break;
                case "9":
                    //失败
                    showErrorPage(true);

                    // Status "9" shows the error page plus the server's message. Status "5" below
                    // only shows the message and keeps the current view.
                    CustomToast.showMsgToast(AccurateScreenActivity.this,status,bodyPartDiseaseEntity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(AccurateScreenActivity.this,status,bodyPartDiseaseEntity.getMsg());
                    break;
                case "0":
                    // Status "0" hands control to ExitAppUtil.exitApp without showing any message.
                    ExitAppUtil.exitApp(AccurateScreenActivity.this);

                    break;
            }

        }

    }

    @Override
    protected void addListener() {
        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccurateScreenActivity.this.finish();
            }
        });
    }

    /**
     * Switches between the error page and the disease panel. INVISIBLE rather than GONE keeps the
     * hidden view's space in the layout.
     */
    private void showErrorPage(boolean isShow){

        if (isShow){
            rlErrorpageXzbw.setVisibility(View.VISIBLE);
            llMoreBodypartDisease.setVisibility(View.INVISIBLE);
        }
        else {
            rlErrorpageXzbw.setVisibility(View.INVISIBLE);
            llMoreBodypartDisease.setVisibility(View.VISIBLE);
        }

    }



    class BodypartAdapter extends CommonAdapter<BodyPartListEntity.DataBean>{


        /**
         * Adapter position of the highlighted body part. The value -1 means none, so every row
         * starts in the unselected colours.
         */
        int bpos = -1;


        public BodypartAdapter(Context context, int layoutId, List<BodyPartListEntity.DataBean> bodypartdataBeanList) {
            super(context, layoutId, bodypartdataBeanList);
        }

        @Override
        protected void convert(ViewHolder holder, final BodyPartListEntity.DataBean bodypartdataBean,final int position) {

            holder.setOnClickListener(R.id.rl_bodypart, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting bpos and then calling notifyDataSetChanged rebinds every row. Only
                    // the tapped row is drawn white, bold and in color_dc, and the earlier
                    // highlight is cleared.
                    bpos = position;

                    bodypart = bodypartdataBean.getPartname();

                    // The part id becomes a string and then an Integer to pass as the part number.
                    // The request asks for page 1 with a page size of 10000, so one call fetches
                    // the whole disease list.
                    String  partnum = String.valueOf(bodypartdataBean.getId());

                    notifyDataSetChanged();

                    mPresent.bodypartDisease(1002,token,Integer.valueOf(partnum),1,10000,refresh);


                    // The position is saved under "choosepos" so the disease click handler can
                    // read it later and put it in the broadcast.
                    SharedPreferenceUtil.put(AccurateScreenActivity.this,"choosepos",position);


                }
            });

            holder.setText(R.id.tv_bodypart,bodypartdataBean.getPartname());
            TextView textView = holder.getView(R.id.tv_bodypart);


            // Both branches set the background, the text colour and the bold flag, because a
            // recycled view keeps whatever the previous row set.
            if (bpos == position){

                holder.setBackgroundColor(R.id.rl_bodypart,ContextCompat.getColor(mContext,R.color.white));
                holder.setTextColor(R.id.tv_bodypart,ContextCompat.getColor(mContext,R.color.color_dc));
                textView.getPaint().setFakeBoldText(true);
            }
            else {

                holder.setBackgroundColor(R.id.rl_bodypart,ContextCompat.getColor(mContext,R.color.color_f4));
                holder.setTextColor(R.id.tv_bodypart,ContextCompat.getColor(mContext,R.color.color_a5));
                textView.getPaint().setFakeBoldText(false);
            }

        }
    }

    class BodypartDiseaseAdapter extends CommonAdapter<BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean>{


        /**
         * Position of the tapped disease, -1 until a tap. It only changes how that row looks
         * before the screen closes.
         */
        int dpos = -1;


        public BodypartDiseaseAdapter(Context context, int layoutId, List<BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean> rowsBeanList) {
            super(context, layoutId, rowsBeanList);
        }

        @Override
        protected void convert(ViewHolder holder, BodyPartDiseaseEntity.DataBean.DiseasedataBean.RowsBean rowsBean, final int position) {


            holder.setText(R.id.tv_bodypartdisease,rowsBean.getAilmentname());

            final TextView textView = holder.getView(R.id.tv_bodypartdisease);

            holder.setOnClickListener(R.id.rl_bodypartdisease, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dpos = position;



                    notifyDataSetChanged();

                    // Reads back the body-part position saved by BodypartAdapter, or -1 if none
                    // was stored. Only this part position goes into the intent, not the tapped
                    // disease.
                    int choosepos = (int) SharedPreferenceUtil.get(AccurateScreenActivity.this,"choosepos",-1);

                    Intent intent = new Intent();
                    intent.setAction("Seach");
                    intent.putExtra("choosepos",choosepos);

                    // The intent is sent as a broadcast with action "Seach", so any receiver
                    // registered for that action gets the position. The activity then closes at
                    // once.
                    sendBroadcast(intent);

                    AccurateScreenActivity.this.finish();






                }
            });

            // The selected disease row gets a color_f4 background and bold color_dc text. The
            // other rows get white with color_a5.
            if (dpos == position){



                holder.setBackgroundColor(R.id.rl_bodypartdisease,ContextCompat.getColor(mContext,R.color.color_f4));
                holder.setTextColor(R.id.tv_bodypartdisease,ContextCompat.getColor(mContext,R.color.color_dc));

                textView.getPaint().setFakeBoldText(true);

            }
            else {

                holder.setBackgroundColor(R.id.rl_bodypartdisease,ContextCompat.getColor(mContext,R.color.white));
                holder.setTextColor(R.id.tv_bodypartdisease,ContextCompat.getColor(mContext,R.color.color_a5));

            }
        }
    }
}
