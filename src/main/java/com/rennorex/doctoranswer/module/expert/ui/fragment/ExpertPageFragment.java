/*
 * Shows a paged list of expert videos for one body-part id, held in a RecyclerView inside a
 * SmartRefreshLayout. The first load runs from onResume, pull-down reloads page 1 and pull-up asks
 * for the next page. The presenter answers through getExpertForBodypart with the flag it was
 * given, which picks between replacing and appending rows. Video playback through GSYVideoManager
 * is paused, resumed and released with the fragment's lifecycle, its visibility, and scrolling,
 * except while the screen is in landscape.
 */
package com.rennorex.doctoranswer.module.expert.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.rennorex.doctoranswer.MainActivity;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.NewExpertPageEntity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertHomeForBodypartView;
import com.rennorex.doctoranswer.module.expert.presenter.ExpertForBodypartPresenter;
import com.rennorex.doctoranswer.module.expert.ui.adapter.ExpertVideoAdapter;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.List;

public class ExpertPageFragment extends BaseFragment<IExpertHomeForBodypartView, ExpertForBodypartPresenter<IExpertHomeForBodypartView>> implements
    IExpertHomeForBodypartView {
  @BindView(R.id.custom_header) CustomHeader customHeader; //下拉刷新
  @BindView(R.id.recycle_view_id) RecyclerView recycleViewId;
  @BindView(R.id.custom_footer) CustomFooter customFooter; //上拉加载
  @BindView(R.id.smart_refresh_layout_id) SmartRefreshLayout smartRefreshLayoutId;
  private LinearLayoutManager linearLayoutManager;
  private ExpertVideoAdapter adapter;
  /**
   * Page counter starting at 1: it is reset to 1 on init and pull-down, and raised before each
   * load-more request.
   */
  int page = 1;
  String token;
  int tabId;
  String bodypartid;

  /**
   * refresh and loadMore are sent to the presenter as refreshFlag and compared on the callback;
   * any other flag value changes no rows.
   */
  int refresh = 1; //刷新
  int loadMore = 2; //加载更多
  /**
   * True only while the screen is in landscape (see onConfigurationChanged), so scrolling does not
   * release the playing video then.
   */
  boolean mFull = false;
  private boolean isNetWork = true;

  /**
   * Stays true until the first response with status "6", so every resume re-requests page 1 until
   * data has arrived once; later resumes do not reload.
   */
  private boolean isRefresh = true;

  /**
   * The id travels in the arguments Bundle so it is restored when Android recreates the fragment.
   */
  public static ExpertPageFragment newInstance(String bodypartid) {
    ExpertPageFragment fragment = new ExpertPageFragment();
    Bundle bundle = new Bundle();
    bundle.putString("bodypartid", bodypartid);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_expert_page;
  }

  @Override
  protected void initAllMembersView(Bundle savedInstanceState) {
    mPresent.attachView(this);
    page = 1;
    // Falls back to "0" when no token is saved; the cast expects the stored value to be a String.
    token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
    linearLayoutManager = new LinearLayoutManager(mActivity);
    recycleViewId.setLayoutManager(linearLayoutManager);
    adapter = new ExpertVideoAdapter(mActivity);
    recycleViewId.setAdapter(adapter);
    // getArguments() is null for a fragment not made through newInstance, so this line needs that
    // factory.
    bodypartid = getArguments().getString("bodypartid");
  }

  @Override
  public void onResume() {
    GSYVideoManager.onResume();
    if (isRefresh) {
      // A null or empty id is sent as "", and the request always asks for page 1 with size 10.
      if (TextUtils.isEmpty(bodypartid)) {
        mPresent.getExpertForBodypart(1002, token, 1, 10, "", refresh);
      } else {
        mPresent.getExpertForBodypart(1002, token, 1, 10, bodypartid, refresh);
      }
    }
    super.onResume();
  }

  @Override
  protected void addListener() {
    customHeader.setOnPullDown(new CustomHeader.PullDown() {
      @Override
      public void pullDownRefresh(int offset) {
        PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, mActivity);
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
        // The cast needs the host to be MainActivity; when offline the refresh is finished at once
        // so the header stops spinning.
        isNetWork = ((MainActivity) mActivity).inspectNet();
        page = 1;
        if (isNetWork) {
          mPresent.getExpertForBodypart(1002, token, page, 10, bodypartid, refresh);
        } else {
          smartRefreshLayoutId.finishRefresh();
        }
      }
    });
    smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        isNetWork = ((MainActivity) mActivity).inspectNet();
        if (isNetWork) {
          // Raised before the call, so after the first page the first pull-up asks for page 2.
          page += 1;
          mPresent.getExpertForBodypart(1002, token, page, 10, bodypartid, loadMore);
        } else {
          smartRefreshLayoutId.finishLoadmore();
        }
      }
    });
    recycleViewId.addOnScrollListener(new RecyclerView.OnScrollListener() {
      int firstVisibleItem, lastVisibleItem;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //得到当前显示的第一个和最后一个item的位置
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // Compares the playing row with the visible range, e.g. visible rows 3 to 6 with row 1
        // playing: outside the range, so the player is released. Only players under the
        // "RecyclerViewVideoList" tag are checked.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
          //当前播放的位置
          int position = GSYVideoManager.instance().getPlayPosition();
          //对应的播放列表TAG
          if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewVideoList") && (position < firstVisibleItem || position > lastVisibleItem)) {

            //全屏时不释放
            if (mFull) {
              return;
            }
            GSYVideoPlayer.releaseAllVideos();
            // Redraws all rows so the released item goes back to its idle view.
            adapter.notifyDataSetChanged();
          }
        }
      }
    });
  }

  @Override public void getExpertForBodypart(NewExpertPageEntity expertPageEntity, int refreshFlag) {
    String status = expertPageEntity.getStatus();
    // A response with no status is skipped entirely, leaving the header and footer as they are.
    if (!TextUtils.isEmpty(status)) {
      switch (status) {
        case "6":
          List<NewExpertPageEntity.DataBean.VideoListBean> videoList = expertPageEntity.getData().getVideoList();
          isRefresh = false;
          // A refresh replaces the list and re-enables load-more, which an earlier empty page may
          // have turned off.
          if (refreshFlag == refresh) {
            adapter.refreshData(videoList);
            smartRefreshLayoutId.finishRefresh();
            smartRefreshLayoutId.setLoadmoreFinished(false);
          } else if (refreshFlag == loadMore) {
            adapter.addData(videoList);
            smartRefreshLayoutId.finishLoadmore();
            // An empty page marks the end, so the footer stops offering more.
            if (videoList.size() == 0) {
              smartRefreshLayoutId.setLoadmoreFinished(true);
            }
          }
          break;
        case "5":
          // Statuses "5" and "9" show the server's message; "0" calls ExitAppUtil.exitApp.
          CustomToast.showMsgToast(mActivity, status, expertPageEntity.getMsg());
          break;
        case "0":
          ExitAppUtil.exitApp(mActivity);
          break;
        case "9":
          CustomToast.showMsgToast(mActivity, status, expertPageEntity.getMsg());
          break;
        default:
          break;
      }
      // Every status other than "6" stops both indicators, whichever request was in progress.
      if (!"6".equals(status)) {
        smartRefreshLayoutId.finishRefresh();
        smartRefreshLayoutId.finishLoadmore();
      }
    }
  }

  @Override protected ExpertForBodypartPresenter createPresent() {
    return new ExpertForBodypartPresenter<>(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses playback after the fragment itself has paused; onResume resumes it before reloading.
    GSYVideoManager.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    GSYVideoPlayer.releaseAllVideos();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      // Playback is released whenever the fragment is reported as not visible to the user.
      GSYVideoPlayer.releaseAllVideos();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    //如果旋转了就全屏
    if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
      // Any orientation other than landscape, including undefined, counts as not fullscreen.
      mFull = false;
    } else {
      mFull = true;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Detached here so that responses arriving after the views are gone are not delivered to this
    // view.
    mPresent.detach();
  }
}
