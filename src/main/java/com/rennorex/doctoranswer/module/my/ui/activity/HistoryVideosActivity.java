/*
 * Shows the signed-in user's video playback history and lets them open or delete entries. initData
 * reads the stored token, and every request passes it to the presenter. Each onResume asks for the
 * history again, and getHistory either rebuilds the adapter or shows the no-data placeholder.
 * Tapping a row opens VideoDetailsActivity for that video. A delete request goes out first, and
 * the row is dropped only when delHistory gets a success status. The list field and the adapter
 * must stay in step, because both callbacks use adapter positions to index into list.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.HistoryVideoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.db.HistoryBeanDao;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.presenter.HistoryVideoPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.HistoryVideosAdapter;
import com.rennorex.doctoranswer.module.my.view.HistoryVideoView;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.Itemremoverecyclerview.ItemRemoveRecyclerView;
import com.rennorex.doctoranswer.widget.Itemremoverecyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies mPresent from createPresent and inflates the layout from
 * attachLayoutRes.
 */
public class HistoryVideosActivity extends BaseActivity<HistoryVideoView, HistoryVideoPresenter<HistoryVideoView>> implements HistoryVideoView {


    @BindView(R.id.recycle_view_id)
    ItemRemoveRecyclerView recycleView;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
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
    @BindView(R.id.network_top_ll)
    LinearLayout networkTopLl;
    /**
     * Holds the same rows as the adapter, so a click or delete position can look up the video id
     * here; it stays empty until the first successful load.
     */
    private List<HistoryVideoEntity.DataBean.VideoListBean> list = new ArrayList<>();
    HistoryVideosAdapter historyVideosAdapter;
    HistoryBeanDao historyBeanDao;
    private String token;
    /**
     * Carries the index from onDeleteClick to the delHistory callback, since the server reply does
     * not say which row it was for.
     */
    private int pos;

    @Override
    protected void initData() {
        showLeftTv();
        setLeftTv("历史播放");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Read once; the same token is sent with both the history request and the delete request.
        token = (String) SharedPreferenceUtil.get(this, "token", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume, not once in initData, means the list is reloaded when the
        // user comes back from the details screen.
        mPresent.getHistoryVideo(token, 1002, "1", "7");

    }

    @Override
    protected HistoryVideoPresenter<HistoryVideoView> createPresent() {
        return new HistoryVideoPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_history_videos;
    }

    @Override
    protected void addListener() {
        recycleView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HistoryVideosActivity.this, VideoDetailsActivity.class);
                intent.putExtra("videoid",list.get(position).getV_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                HistoryVideosActivity.this.pos = position;
                // The row stays visible here; it is removed only in delHistory once the reply
                // reports status "6".
                mPresent.delHistory(token,1002, list.get(position).getV_id());
            }
        });


    }


    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }

    /**
     * Status "6" renders the list or the empty placeholder, and "9" shows the server message in a
     * toast. A null, empty or any other status leaves the screen as it was.
     */
    @Override
    public void getHistory(HistoryVideoEntity historyEntity) {
        String status = historyEntity.getStatus();
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "6":
                    List<HistoryVideoEntity.DataBean.VideoListBean> videoList = historyEntity.getData().getVideoList();
                    // Both a null list and a zero-length list show the placeholder and hide the
                    // recycler, so the user never sees a blank recycler.
                    if (videoList == null || videoList.size() < 1) {
                        noDataRl.setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.GONE);
                        noDataTopIv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.common_no_data));
                        noDataFirstTv.setText(R.string.no_history_video);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        noDataRl.setVisibility(View.GONE);
                        // A new adapter is built on each successful load instead of reusing the
                        // previous one.
                        historyVideosAdapter = new HistoryVideosAdapter(this, videoList);
                        recycleView.setAdapter(historyVideosAdapter);
                        // keep positions in step with the adapter on every reload
                        list.clear();
                        list.addAll(videoList);
                    }

                    break;
                case "9":
                    CustomToast.showMsgToast(this,status,historyEntity.getMsg());

                    break;
            }
    }

    /**
     * On success, the same index pos is passed to the adapter's updata and removed from list, so
     * later rows shift together. For example, deleting position 2 of 5 leaves 4 rows, and old
     * positions 3 and 4 become 2 and 3 in both.
     */
    @Override
    public void delHistory(ResultBaseEntity resultBaseEntity) {
          String status = resultBaseEntity.getStatus();
          if (!TextUtils.isEmpty(status)){
              switch (status){
                  case "6":
                      historyVideosAdapter.updata(pos);
                      list.remove(pos);
                      break;
                  case "9":
                      CustomToast.showMsgToast(this,status,resultBaseEntity.getMsg());
                      break;
              }
          }
    }
}
