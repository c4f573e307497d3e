package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.netapi.ExpertApi;
import com.rennorex.doctoranswer.utils.AVChatAction;
import com.rennorex.doctoranswer.utils.DateTime;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.action.GiftAction;
import com.rennorex.doctoranswer.widget.action.RewardAction;
import com.rennorex.doctoranswer.widget.slideswaphelper.SlideSwapAction;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecAdapter extends RecyclerView.Adapter<RecAdapter.RecViewholder> {


    private List<RecentContact> data = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public RecAdapter(Context context) {

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    DeletedItemListener delectedItemListener;

    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {

        this.delectedItemListener = delectedItemListener;

    }

    private String avatar;

    public void setList(List<RecentContact> list) {

        data.clear();
        data.addAll(list);
        notifyItemMoved(0, data.size() - 1);
        notifyDataSetChanged();

    }

    public List<RecentContact> getData() {

        return data;

    }

    public void removeDataByPosition(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);

        }
    }


    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.layout_item_twotype, parent, false);
        RecViewholder recViewholder = new RecViewholder(view);


        return recViewholder;
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, final int position) {

        final RecentContact listBean = data.get(position);
        holder.tiwen_item_dingzhi.setText(listBean.getFromNick());
        DateTime dateTime = new DateTime();

        String timePoint = dateTime.getTimePoint(listBean.getTime());

        int totalUnreadCount = listBean.getUnreadCount();

        if (totalUnreadCount != 0 && totalUnreadCount >= 1) {

            holder.msg_un_read_message_id.setVisibility(View.VISIBLE);
            holder.msg_un_read_message_id.setText(String.valueOf(totalUnreadCount));

        } else {

            holder.msg_un_read_message_id.setVisibility(View.INVISIBLE);

        }

        holder.item_msg_contact_time.setText(timePoint);


        List<String> list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            list.add(listBean.getContactId());
        }
        NIMClient.getService(UserService.class).fetchUserInfo(list)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> nimUserInfos) {
                        int current = holder.getAdapterPosition();
                        if (current < 0 || current >= data.size()
                                || !TextUtils.equals(data.get(current).getContactId(), listBean.getContactId())) {
                            return;
                        }
                        for (int i = 0; i < nimUserInfos.size(); i++) {
                            String avatar = nimUserInfos.get(i).getAvatar();
                            String forname = nimUserInfos.get(i).getName();
                            holder.tiwen_item_dingzhi.setText(forname);
                            GlideApp.with(context).load(avatar).override(1000, 1000).into(holder.tiwen_item_iv);

                        }
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });


        holder.item_msg_contact_title.setText(listBean.getContent());

        holder.slideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String token = (String) SharedPreferenceUtil.get(context, "token", "");


                L.e("---专家id：----"+listBean.getContactId());

                Retrofit retrofit = RetrofitUtil.createRetrofit();
                ExpertApi expertApi = retrofit.create(ExpertApi.class);
                final Observable<OpenExpertChatEntity>
                        openExpertChatEntityObservable = expertApi.openChat(1002, token, "", listBean.getContactId());

                openExpertChatEntityObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<OpenExpertChatEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(OpenExpertChatEntity openExpertChatEntity) {
                                String status = openExpertChatEntity.getStatus();

                                if (!TextUtils.isEmpty(status)) {
                                    if ("6".equals(status)) {

                                        SessionCustomization sessionCustomization = new SessionCustomization();
                                        ArrayList<BaseAction> list = new ArrayList<>();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                            list.add(new AVChatAction(AVChatType.AUDIO, token));
                                            list.add(new AVChatAction(AVChatType.VIDEO, token));
                                        }
                                        list.add(new GiftAction(openExpertChatEntity.getData().getId(), token));
                                        list.add(new RewardAction(openExpertChatEntity.getData().getId(), token));
                                        sessionCustomization.actions = list;

                                        NimUIKit.startChatting(context, listBean.getContactId(),
                                                SessionTypeEnum.P2P, sessionCustomization,null);
                                    } else {

                                        Toast.makeText(context, openExpertChatEntity.getMsg(), Toast.LENGTH_LONG).show();
                                    }

                                }

                            }
                        });
            }
        });


        if (TextUtils.isEmpty(avatar)) {

            GlideApp.with(context).load(R.mipmap.msg_info_normal).into(holder.tiwen_item_iv);
        } else {
            GlideApp.with(context).load(avatar).override(1000, 1000).into(holder.tiwen_item_iv);

        }
        holder.yidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.msg_un_read_message_id.setVisibility(View.GONE);

                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < data.size()) {

                    NIMClient.getService(MsgService.class).clearUnreadCount(data.get(adapterPosition).getContactId(),
                            data.get(adapterPosition).getSessionType());

                }
            }
        });


        holder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (delectedItemListener != null) {

                    delectedItemListener.deleted(holder.getAdapterPosition());

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RecViewholder extends RecyclerView.ViewHolder implements SlideSwapAction {

        public TextView yidu;
        public TextView shanchu;
        public LinearLayout slide;
        public RelativeLayout slideItem;
        private ImageView tiwen_item_iv;
        private TextView tiwen_item_dingzhi;
        private TextView item_msg_contact_time;
        private TextView item_msg_contact_title;
        private TextView msg_un_read_message_id;

        public RecViewholder(View itemView) {


            super(itemView);
            yidu = (TextView) itemView.findViewById(R.id.yidu);
            shanchu = (TextView) itemView.findViewById(R.id.shanchu);
            slide = (LinearLayout) itemView.findViewById(R.id.slide);
            slideItem = (RelativeLayout) itemView.findViewById(R.id.slide_itemView);
            tiwen_item_iv = (ImageView) itemView.findViewById(R.id.contact_item_iv);
            tiwen_item_dingzhi = (TextView) itemView.findViewById(R.id.msg_contact_name);
            item_msg_contact_time = (TextView) itemView.findViewById(R.id.msg_contact_time);
            item_msg_contact_title = (TextView) itemView.findViewById(R.id.msg_contact_title);
            msg_un_read_message_id = (TextView) itemView.findViewById(R.id.msg_un_read_message_id);


        }

        //滑动的有效区域
        @Override
        public float getActionWidth() {

            return dip2px(context, 160);
        }

        //滑动 的view，可以设置一部分 ，而不是整个itemview
        @Override
        public View ItemView() {

            return slideItem;
        }
    }

    //将dp转化为px

    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }


    //删除项目的回调

    public interface DeletedItemListener {

        void deleted(int item);

    }

}
