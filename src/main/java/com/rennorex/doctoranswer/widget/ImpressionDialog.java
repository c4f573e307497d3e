/*
 * Shows an expert's profile header and a flow of impression tags in a full-screen dialog, and
 * reports a tapped tag or a refresh request through IChooseTag. setExpertBean and setChooseTag
 * must be called before the first show, since onCreate reads the bean and both the tag taps and
 * the refresh button call the listener. Tags come from the nested rows of the TagListEntity.
 * refreshTag swaps in a new adapter only when the new rows are non-empty, and tapping a tag
 * reports its row and closes the dialog.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.ExpertDialogBean;
import com.rennorex.doctoranswer.bean.TagListEntity;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.widget.flowlayout.FlowLayout;
import com.rennorex.doctoranswer.widget.flowlayout.TagAdapter;
import com.rennorex.doctoranswer.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 专家弹窗  --印象选项卡
 */
public class ImpressionDialog extends Dialog {

    /**
     * Used to inflate the tag views; the empty branch of refreshTag casts it to AppCompatActivity,
     * so callers must pass one.
     */
    Context context;
    private TagListEntity tagListEntity;
    TagFlowLayout tfl_dialog_impression_tag;
    ImageView iv_dialog_impression_close;
    TextView btn_dialog_impression_refreshTag;
    /**
     * Set through setChooseTag; called on every tag tap and every refresh tap.
     */
    IChooseTag chooseTag;
    ImageView iv_dialog_impression_head;
    TextView tv_dialog_impression_name;          //姓名
    TextView tv_dialog_impression_title;         //职称
    TextView tv_dialog_impression_hospital;      //所属医院
    TextView tv_dialog_impression_department;    //所属科室
    TextView tv_dialog_impression_leve;          //专家等级
    /**
     * Header data; only initData reads it, during onCreate, so setting it after the first show
     * does not change the header.
     */
    ExpertDialogBean expertBean;

    public ImpressionDialog(@NonNull Context context, TagListEntity tagListEntity) {
        super(context, R.style.MyDialog);
        this.tagListEntity = tagListEntity;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is set by layout id, so initView looks views up on the dialog itself rather than
        // on an inflated view.
        setContentView(R.layout.layout_dialog_impression);
        initView();

        initData();
    }

    private void initView() {

        tfl_dialog_impression_tag = (TagFlowLayout) findViewById(R.id.tfl_dialog_impression_tag);
        iv_dialog_impression_close = (ImageView) findViewById(R.id.iv_dialog_impression_close);
        btn_dialog_impression_refreshTag = (TextView) findViewById(R.id.btn_dialog_impression_refreshTag);

        iv_dialog_impression_head = (ImageView) findViewById(R.id.iv_dialog_impression_head);
        tv_dialog_impression_name = (TextView) findViewById(R.id.tv_dialog_impression_name);
        tv_dialog_impression_title = (TextView) findViewById(R.id.tv_dialog_impression_title);
        tv_dialog_impression_hospital = (TextView) findViewById(R.id.tv_dialog_impression_hospital);
        tv_dialog_impression_department = (TextView) findViewById(R.id.tv_dialog_impression_department);
        tv_dialog_impression_leve = (TextView) findViewById(R.id.tv_dialog_impression_leve);

    }

    private void initData() {

        // Reads the rows from data, then tagdata, and each row becomes one tag; a max select count
        // of 1 lets the flow layout hold at most one selection.
        tfl_dialog_impression_tag.setAdapter(new MyTagAdapter(tagListEntity.getData().getTagdata().getRows()));
        tfl_dialog_impression_tag.setMaxSelectCount(1);
        //展示头像
        String sexStr = expertBean.getSex();//性别
        SetDefaultHeaderUtil.setDefaultHeader(context, expertBean.getHeadportrait(), sexStr, iv_dialog_impression_head);
        //姓名
        tv_dialog_impression_name.setText(expertBean.getRealname());
        //职称
        tv_dialog_impression_title.setText(expertBean.getPositionaltitle());
        //专家等级
        tv_dialog_impression_leve.setText(expertBean.getTeachingtitle());
        //所属医院
        tv_dialog_impression_hospital.setText(expertBean.getHospital());
        //所属科室
        tv_dialog_impression_department.setText(expertBean.getSection());

        iv_dialog_impression_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_dialog_impression_refreshTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               chooseTag.refreshTag();
            }
        });
    }

    /**
     * Tag adapter that turns each row into a clickable label; a tap reports the row and closes the
     * dialog.
     */
    public class MyTagAdapter extends TagAdapter {

        public MyTagAdapter(List datas) {
            super(datas);
        }

        /**
         * Builds one TextView per row from item_tag, inflated against the flow layout for its
         * layout params but not attached to it.
         */
        @Override
        public View getView(FlowLayout parent, final int position, Object o) {

            LayoutInflater mInflater = LayoutInflater.from(context);
            // TagAdapter holds its items untyped, so each one is cast back to the row type.
            TagListEntity.DataBean.TagdataBean.RowsBean rowsBean = (TagListEntity.DataBean.TagdataBean.RowsBean) o;
            //XML文件来生成并且进行一些初始化
            TextView view = (TextView) mInflater.inflate(R.layout.item_tag, parent, false);

            view.setText(rowsBean.getLabelname());
            //添加点击事件
            view.setOnClickListener(new View.OnClickListener() {
                // The row is fetched again by the captured position and reported to the listener
                // before the dialog closes.
                @Override
                public void onClick(View v) {
                    //回调选中的标签并关闭弹窗
                  chooseTag.tag((TagListEntity.DataBean.TagdataBean.RowsBean) getItem(position));
                  dismiss();
                }
            });
            //返回View
            return view;
        }
    }

    public void setExpertBean(ExpertDialogBean expertBean) {
        this.expertBean = expertBean;
    }

    public void setChooseTag(IChooseTag chooseTag) {
        this.chooseTag = chooseTag;
    }

    public interface IChooseTag{
        void tag(TagListEntity.DataBean.TagdataBean.RowsBean rowsBean);
        void refreshTag();
    }

    /**
     * Replaces the adapter only when the new rows are non-empty, and sets the max select count of
     * 1 again for the new adapter; null or empty rows keep the current tags and show a toast. The
     * stored tagListEntity field is left unchanged.
     */
    public void refreshTag(TagListEntity tagListEntity1){
        List<TagListEntity.DataBean.TagdataBean.RowsBean> rowsBeanList = tagListEntity1.getData().getTagdata().getRows();
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            tfl_dialog_impression_tag.setAdapter(new MyTagAdapter(tagListEntity1.getData().getTagdata().getRows()));
            tfl_dialog_impression_tag.setMaxSelectCount(1);
        } else {
            CustomToast.showMsgToast((AppCompatActivity) context, "9", "没有更多数据");
        }
    }

    /**
     * Window attributes are applied after super.show, with zero decor padding and MATCH_PARENT in
     * both directions, so the dialog fills the screen from the top.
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
