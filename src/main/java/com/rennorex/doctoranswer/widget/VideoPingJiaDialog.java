/*
 * Dialog that collects a rating from a ScaleRatingBar and one option chosen from a grid, then
 * hands both to a caller-supplied OnPingJiaClick on submit. The constructor only stores the host
 * activity and the option list. onCreate inflates the layout, binds the views and then builds a
 * three-column grid adapter over that same list and wires the listeners, in that order because
 * both steps use the bound views. The rating-bar callback and the adapter's flag callback fill the
 * rating and flagContent fields, which the submit button reads. setOnPingJiaClick has to be called
 * before submit, since the listener is invoked without a null check.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CommentEntity;
import com.rennorex.doctoranswer.module.home.ui.adapter.HomePingJiaAdapter;
import com.rennorex.doctoranswer.utils.L;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class VideoPingJiaDialog extends Dialog implements View.OnClickListener, HomePingJiaAdapter.OnItemClickPingJiaFlag {
    private AppCompatActivity context;
    /**
     * Last value reported by the rating bar; it stays 0 until the user moves the bar.
     */
    private float rating;
    private ScaleRatingBar scaleRatingBar;
    private Button button;
    private ImageView dismissIv;
    private RecyclerView recyclerView;
    private HomePingJiaAdapter homePingJiaAdapter;
    /**
     * Shared with the adapter, so selection flags changed here show up in the grid's data.
     */
    private List<CommentEntity.DataBean.OptionsBean> videolableBeanList;
    /**
     * Text of the most recently tapped option; null until a tap, and that null check decides
     * whether selections get cleared on close.
     */
    private String flagContent;
    private int position;

    public VideoPingJiaDialog(@NonNull AppCompatActivity  context,List<CommentEntity.DataBean.OptionsBean> list) {
        super(context, R.style.MyDialog2);
        this.context = context;
        this.videolableBeanList= list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video_ping_jia);
        initView();
        initData();
        addListener();
    }

    private void initView() {
        scaleRatingBar = (ScaleRatingBar) findViewById(R.id.simpleRatingBar);
        recyclerView = (RecyclerView) findViewById(R.id.ping_jia_recycle_view);
        button = (Button) findViewById(R.id.ping_jia_but);
        dismissIv = (ImageView) findViewById(R.id.dialog_dismiss_iv);
    }

    private void initData() {
        // Three columns per row, so six options fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        homePingJiaAdapter = new HomePingJiaAdapter(context, videolableBeanList);
        recyclerView.setAdapter(homePingJiaAdapter);
        // Routes option taps back to onItemClickPingJiaFlag so the chosen text is captured.
        homePingJiaAdapter.setOnItemClickPingJiaFlag(this);

    }

    private void addListener() {
        button.setOnClickListener(this);
        dismissIv.setOnClickListener(this);
        scaleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float v1) {
                rating = v1;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_dismiss_iv:
                dismiss();
                // Selections are reset only after an option was chosen; indexes 0 to 3 are
                // cleared, so the list must hold at least four entries or get throws
                // IndexOutOfBoundsException.
                if (flagContent != null) {
                    videolableBeanList.get(0).setSelected(false);
                    videolableBeanList.get(1).setSelected(false);
                    videolableBeanList.get(2).setSelected(false);
                    videolableBeanList.get(3).setSelected(false);
                }
                break;
            case R.id.ping_jia_but:
                dismiss();

                if (flagContent != null) {
                    videolableBeanList.get(0).setSelected(false);
                    videolableBeanList.get(1).setSelected(false);
                    videolableBeanList.get(2).setSelected(false);
                    videolableBeanList.get(3).setSelected(false);
                }
                // Sends the last rating and option text: the rating is 0 if the bar was never
                // touched, and the text is null if no option was tapped.
                onPingJiaClick.onSubmitContent(rating, flagContent);

                L.e("-----str---" + flagContent);
                break;
        }
    }

    /**
     * Called by the adapter on each option tap; a later tap overwrites an earlier one, so only the
     * last choice is submitted.
     */
    @Override
    public void onItemClickPingJiaFlag(String str, int postion) {
        flagContent = str;
        position = postion;
    }


    public VideoPingJiaDialog.OnPingJiaClick onPingJiaClick;

    public void setOnPingJiaClick(VideoPingJiaDialog.OnPingJiaClick onPingJiaClick) {
        this.onPingJiaClick = onPingJiaClick;

    }

    public interface OnPingJiaClick {
        void onSubmitContent(float rating, String tv);
    }

}
