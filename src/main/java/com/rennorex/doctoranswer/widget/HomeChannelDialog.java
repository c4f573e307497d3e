/*
 * Shows the home channel list in a full-screen dialog with a single-column RecyclerView driven by
 * HomeAllChannelAdapter, and hands results back through two listeners. When the adapter reports an
 * added channel, its position goes to AddJumpChannelDialog and the dialog closes. Tapping the back
 * area either asks for confirmation when isEdited is true, or closes the dialog and passes the
 * adapter's current channel list to OnSaveChannel. Each listener must be set before its event can
 * happen.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.module.home.ui.adapter.HomeAllChannelAdapter;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;

import java.util.List;

public class HomeChannelDialog extends Dialog implements View.OnClickListener {

    Activity context;
    private RecyclerView recyclerView;
    NewHomeAllChannelEntity homeAllChannelEntity;
    private HomeAllChannelAdapter homeAllChannelAdapter;
    private LinearLayout channel_clear_ll;       //返回上一级页面
    private TextView channel_left_text;           //编辑 保存
    /**
     * Public so the host can flag unsaved edits; while true, the back tap shows a confirmation
     * instead of closing.
     */
    public boolean isEdited = false;
    /**
     * Receives the position from the adapter's add callback; it must be set before a channel can
     * be added.
     */
    AddJumpChannelDialog addJumpChannelDialog;   //添加频道后的跳转回调
    /**
     * Receives the adapter's channel list when the dialog closes with no pending edits.
     */
    OnSaveChannel onSaveChannel;

    public HomeChannelDialog(@NonNull Activity context, NewHomeAllChannelEntity homeAllChannelEntity) {
        super(context, R.style.HomeChannelDialog);
        this.context = context;
        this.homeAllChannelEntity = homeAllChannelEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_channel, null, false);
        setContentView(view);
        initView(view);
        initData();
        addListener();
    }

    private void initView(View view) {
        channel_left_text = (TextView) view.findViewById(R.id.channel_left_text);
        TextView channel_title = (TextView) view.findViewById(R.id.channel_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view_id);
        channel_clear_ll = (LinearLayout) view.findViewById(R.id.channel_clear_ll);

        channel_title.setText("分类");
        // Only the back area has this class as its click listener, which is why onClick handles a
        // single id.
        channel_clear_ll.setOnClickListener(this);
    }

    private void initData() {
        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list later passed to OnSaveChannel is read back from this adapter, not from
        // homeAllChannelEntity, so it reflects the changes made in the list.
        homeAllChannelAdapter = new HomeAllChannelAdapter(context, homeAllChannelEntity);
        recyclerView.setAdapter(homeAllChannelAdapter);
        //添加成功跳转
        homeAllChannelAdapter.setAddJumpChannel(new HomeAllChannelAdapter.AddJumpChannel() {
            @Override
            public void onAddJumpChannel(int postion) {
                // Forwards the position first and then closes the dialog.
                addJumpChannelDialog.onAddJumpChannelDialog(postion);
                dismiss();
            }
        });

    }

    private void addListener() {

    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Clearing FLAG_FULLSCREEN keeps the status bar shown while the dialog fills the window
        // from the top.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.channel_clear_ll:
                //让弹窗消失
                if (isEdited) {
                    // Pending edits: ask the user first instead of closing.
                    showDialog();
                } else {
                    // Dismiss runs before the save callback, so the listener is called while the
                    // dialog is already closing.
                    dismiss();
                    List<NewHomeAllChannelEntity.DataBean> customHomeAllChannelAddEntityList = homeAllChannelAdapter.getHomeAllEntityList();
                    onSaveChannel.setOnSaveChannel(customHomeAllChannelAddEntityList);
                }
                break;
        }
    }

    /**
     * 点击编辑没保存就返回的时候
     */
    private void showDialog() {
        View exitAppView = View.inflate(context, R.layout.layout_save_channel, null);

        TextView title = (TextView) exitAppView.findViewById(R.id.title_tv);
        title.setText("您编辑的频道未保存");

        // The confirm dialog is shown centered, and only its confirm button gets a handler here.
        final Dialog exitAppdialog = DialogUIUtils.showCustomAlert(context, exitAppView, Gravity.CENTER, true, false).show();
        exitAppdialog.findViewById(R.id.btn_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming discards the edit state: the flag is cleared, the label returns to
                // 编辑, and both dialogs close without calling OnSaveChannel.
                isEdited = false;
                channel_left_text.setText("编辑");
                List<NewHomeAllChannelEntity.DataBean> customHomeAllChannelAddEntityList = homeAllChannelAdapter.getHomeAllEntityList();
                // 关闭dialog
                DialogUIUtils.dismiss(exitAppdialog);
                dismiss();
            }
        });
    }


    /**
     * 设置添加频道后的跳转回调
     */
    public void setAddJumpChannelDialog(AddJumpChannelDialog addJumpChannelDialog) {
        this.addJumpChannelDialog = addJumpChannelDialog;
    }

    public interface AddJumpChannelDialog {
        void onAddJumpChannelDialog(int postion);
    }

    public interface OnSaveChannel {
        void setOnSaveChannel(List<NewHomeAllChannelEntity.DataBean> rowsBeen);
    }

    public void setOnSaveChannel(OnSaveChannel onSaveChannel) {
        this.onSaveChannel = onSaveChannel;
    }
}
