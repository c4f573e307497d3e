/*
 * Shows an expert's profile header above a three-column grid of gifts in a full-screen dialog, and
 * reports the user's choice or a refresh request through the getIChoose listener. The caller
 * passes the first gift list to the constructor. It must call setExpertBean and setGetIChoose
 * before the first show, because onCreate reads the bean and both the refresh button and the gift
 * taps call the listener. Tapping a gift marks it as the only chosen one, hands it to the listener
 * and dismisses the dialog; refreshData replaces the grid contents with a new list.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.ExpertDialogBean;
import com.rennorex.doctoranswer.bean.GiftListEntity;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

/**
 * 专家弹窗  ----意向选项卡
 */
public class GiftDialog extends Dialog {

    /**
     * Host activity; used to inflate the layout, to build the grid adapter and to show the toast
     * for an empty refresh.
     */
    Activity context;
    /**
     * Initial gift list from the constructor; it is read once in initData, and refreshData does
     * not update this field.
     */
    GiftListEntity giftListEntity;
    ImageView iv_dialog_intention_bottom;
    RecyclerView rv_dialog_intention_gifts;
    TextView btn_dialog_intention_refresh;
    /**
     * Receives the chosen gift and refresh requests; it must be set through setGetIChoose before
     * the refresh button or a gift is tapped, since both handlers call it directly.
     */
    getIChoose getIChoose;
    ImageView iv_dialog_intention_head;
    TextView tv_dialog_intention_name;          //姓名
    TextView tv_dialog_intention_title;         //职称
    TextView tv_dialog_intention_hospital;      //所属医院
    TextView tv_dialog_intention_department;    //所属科室
    TextView tv_dialog_intention_leve;          //专家等级
    /**
     * Expert shown in the header; only initData reads it, during onCreate, so setExpertBean has to
     * run before the first show and later calls do not change an already created header.
     */
    ExpertDialogBean expertBean;
    IntentionGiftsAdapter intentionGiftsAdapter;

    /**
     * Keeps the activity and the initial gifts only; the views are not built until onCreate runs
     * on the first show.
     */
    public GiftDialog(@NonNull Activity context, GiftListEntity giftListEntity) {
        super(context, R.style.MyDialog);
        this.giftListEntity = giftListEntity;
        this.context = context;
    }

    public void setExpertBean(ExpertDialogBean expertBean) {
        this.expertBean = expertBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as content, so the dialog window supplies the
        // parent; the view is passed to initView because the fields are looked up from it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_intention, null, false);
        setContentView(view);
        initView(view);
        initData();
        addListener();
    }

    private void initView(View view) {
        iv_dialog_intention_bottom = (ImageView) view.findViewById(R.id.iv_dialog_intention_bottom);
        rv_dialog_intention_gifts = (RecyclerView) view.findViewById(R.id.rv_dialog_intention_gifts);
        btn_dialog_intention_refresh = (TextView) view.findViewById(R.id.btn_dialog_intention_refresh);
        iv_dialog_intention_head = (ImageView) view.findViewById(R.id.iv_dialog_intention_head);
        tv_dialog_intention_name = (TextView) view.findViewById(R.id.tv_dialog_intention_name);
        tv_dialog_intention_title = (TextView) view.findViewById(R.id.tv_dialog_intention_title);
        tv_dialog_intention_hospital = (TextView) view.findViewById(R.id.tv_dialog_intention_hospital);
        tv_dialog_intention_department = (TextView) view.findViewById(R.id.tv_dialog_intention_department);
        tv_dialog_intention_leve = (TextView) view.findViewById(R.id.tv_dialog_intention_leve);

    }

    /**
     * Binds the gift list to a 3-column grid, then fills the header from expertBean; for example,
     * 7 gifts lay out as rows of 3, 3 and 1.
     */
    private void initData() {
        //初始化适配器
        intentionGiftsAdapter = new IntentionGiftsAdapter(context, R.layout.item_intention_gift, giftListEntity.getData());
        //管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        //绑定管理器
        rv_dialog_intention_gifts.setLayoutManager(gridLayoutManager);
        //绑定适配器
        rv_dialog_intention_gifts.setAdapter(intentionGiftsAdapter);
        //展示头像
        String sexStr = expertBean.getSex();//性别
        // Both the head portrait and the sex string are handed to the helper, which fills the head
        // image view.
        SetDefaultHeaderUtil.setDefaultHeader(context, expertBean.getHeadportrait(), sexStr, iv_dialog_intention_head);
        //姓名
        tv_dialog_intention_name.setText(expertBean.getRealname());
        //职称
        tv_dialog_intention_title.setText(expertBean.getPositionaltitle());
        //专家等级
        tv_dialog_intention_leve.setText(expertBean.getTeachingtitle());
        //所属医院
        tv_dialog_intention_hospital.setText(expertBean.getHospital());
        //所属科室
        tv_dialog_intention_department.setText(expertBean.getSection());
    }

    private void addListener() {

        // The bottom image only closes the dialog; no choice is reported to the listener.
        iv_dialog_intention_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        // Refresh loads nothing itself: it only asks the listener, and new gifts reach the grid
        // through refreshData.
        btn_dialog_intention_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIChoose.refreshGift();
            }
        });

    }

    /**
     * Replaces rather than appends the grid contents; a null or empty list keeps the current gifts
     * and shows a toast instead.
     */
    public void refreshData(GiftListEntity giftListEntity1) {
        intentionGiftsAdapter.addData(giftListEntity1.getData());
    }

    /**
     * Grid adapter over the gift beans; the chosen state lives on each bean's choose flag rather
     * than in the adapter.
     */
    class IntentionGiftsAdapter extends CommonAdapter<GiftListEntity.DataBean> {

        public IntentionGiftsAdapter(Context context, @LayoutRes int layoutId, List<GiftListEntity.DataBean> rowsBeanList) {
            super(context, layoutId, rowsBeanList);
        }

        /**
         * Paints the cell background with one colour when the bean is chosen and another
         * otherwise, shows the label as name(amount), for example a gift named Flower with amount
         * 10 shows Flower(10), and requests the icon with Glide only when its name is non-empty.
         */
        @Override
        protected void convert(ViewHolder holder, GiftListEntity.DataBean rowsBean, final int position) {

            //选中状态背景
            if (rowsBean.isChoose()) {
                holder.setBackgroundColor(R.id.rl_intention_gift_img, Color.parseColor("#5f59ad"));
            }else{
                holder.setBackgroundColor(R.id.rl_intention_gift_img, Color.parseColor("#d5d5e0"));
            }
            //礼物名称及金额
            holder.setText(R.id.tv_intention_gift_name, rowsBean.getGiftname() + "(" + rowsBean.getGiftamount() + ")");
            //礼物图标
            ImageView iv = (ImageView) holder.getView(R.id.iv_intention_gift_img);
            if (!TextUtils.isEmpty(rowsBean.getGifticon())) {
                Glide.with(mContext).load("http://images.example/" + rowsBean.getGifticon()).into(iv);
            }
            // The click handler captures this bind's position, so it selects the row that was
            // bound here.
            holder.setOnClickListener(R.id.iv_intention_gift_img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag first so that at most one gift is chosen; with 3 gifts and
                    // a tap on index 1, the flags end as false, true, false.
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChoose(false);
                    }
                    mDatas.get(position).setChoose(true);
                    // Redraws all cells so the earlier choice loses its highlight.
                    notifyDataSetChanged();
                    // The listener gets the bean itself, with its choose flag already set to true,
                    // and the dialog closes right after.
                    getIChoose.getChoose(mDatas.get(position));
                    dismiss();
                }
            });
        }

        public void addData(List<GiftListEntity.DataBean> rowsBeanList1) {
            if (rowsBeanList1 != null && rowsBeanList1.size() > 0) {
                mDatas.clear();
                mDatas.addAll(rowsBeanList1);
                notifyDataSetChanged();
            } else {
                CustomToast.showMsgToast(context, "9", "没有更多数据");
            }
        }
    }

    public void setGetIChoose(getIChoose getIChoose) {
        this.getIChoose = getIChoose;
    }

    /**
     * Callback from the dialog to its host: getChoose for a tapped gift, refreshGift for the
     * refresh button.
     */
    public interface getIChoose {
        void getChoose(GiftListEntity.DataBean rowsBean);

        void refreshGift();
    }

    /**
     * Window attributes are changed after super.show, by which point the first show has run
     * onCreate; zero decor padding and MATCH_PARENT in both directions make the dialog fill the
     * screen from the top.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding( 0, 0, 0, 0 );
        getWindow().setAttributes(layoutParams);
    }

}
