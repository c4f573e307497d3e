/*
 * A full-screen popup shows the given body-part entries in a three-column grid. Tapping an entry
 * passes its position plus one to the listener and closes the popup. Long-pressing an entry from
 * the third cell on starts a drag that reorders the caller's list in place. After each move step,
 * the ids of the whole list are joined with commas, kept in bodyPartIds and saved under the
 * "newStr" preference key. Tapping the bottom area closes the popup and hands that string to
 * updataExpertbody, but only once a move has happened. setiChooseBodyPart must be called before
 * any tap, because neither click path checks the listener for null.
 */
package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BodyPartsPopupWindow extends PopupWindow {

    private View conentView;
    private RecyclerView recyclerView;
    RelativeLayout rl_body_bto;
    IChooseBodyPart iChooseBodyPart;
    private String bodyPartIds;
    private List<Integer> list = new ArrayList<>();


    //item触摸帮助类
    private ItemTouchHelper mItemTouchHelper;

    /**
     * The list is shared by reference: the adapter reads it and the drag callback swaps items in
     * it, so the caller's list ends up in the new order. tabMore is only touched when the popup is
     * dismissed.
     */
    public BodyPartsPopupWindow(final Context context, final List<BodyPartListEntity.DataBean> bodypartdataBeanList, final ImageView tabMore) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 加载popupWindow的布局文件
        conentView = inflater.inflate(R.layout.layout_body_parts, null);

        // 设置弹出窗体的View
        setContentView(conentView);

        recyclerView = (RecyclerView) conentView.findViewById(R.id.rv_body_parts);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final BodyPartsAdapter bodyPartsAdapter = new BodyPartsAdapter(context, bodypartdataBeanList);
        recyclerView.setAdapter(bodyPartsAdapter);
        bodyPartsAdapter.notifyDataSetChanged();
        rl_body_bto = (RelativeLayout) conentView.findViewById(R.id.rl_body_bto);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setTouchable(true);
        // 设置弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // 监听touch事件，点击其他地方时返回
        this.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // An outside touch dismisses the popup and returns true, which consumes the event;
                // every other event returns false so the content handles it normally.
                boolean flag = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    flag = true;
                }
                return flag;
            }
        });


        // mItemTouchHelper is assigned further down in this constructor, but it is only read when
        // a long press fires, which happens after construction.
        recyclerView.addOnItemTouchListener(new com.rennorex.doctoranswer.widget.OnRecyclerItemClickListener(recyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 前两个位置不可拖拽
                if (vh.getLayoutPosition() != 0 && vh.getLayoutPosition() != 1) {
                    mItemTouchHelper.startDrag(vh);

                }
            }
        });

        // ItemTouchHelper 的回调
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            private BodyPartListEntity.DataBean dataBean;

            /**
             * 拖拽的方向 ,第一个参数传0 表示不处理
             * @param recyclerView
             * @param viewHolder
             * @return
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // 如果是Girdview布局
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // In the grid an item may move in all four directions; swipeFlags of 0
                    // disables swiping, so onSwiped does nothing in practice.
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);

                }
            }

            /**
             * 当用户拖动滑动Item时 回调
             * @param recyclerView
             * @param viewHolder
             * @param target
             * @return 是否拦截用户对Item的操作
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                // 获取拖动前面Item的位置
                int startPosition = viewHolder.getAdapterPosition();
                // 目标位置
                int endPosition = target.getAdapterPosition();
                // Swapping neighbours one step at a time shifts the items in between instead of
                // exchanging two items. Moving from 1 to 4 swaps (1,2), (2,3), (3,4): the dragged
                // item lands at 4 and the old items 2..4 move to 1..3, which matches what
                // notifyItemMoved animates.
                if (startPosition < endPosition) {
                    for (int i = startPosition; i < endPosition; i++) {
                        Collections.swap(bodypartdataBeanList, i, i + 1);
                    }
                } else {
                    for (int i = startPosition; i > endPosition; i--) {
                        Collections.swap(bodypartdataBeanList, i, i - 1);
                    }
                }

                bodyPartsAdapter.notifyItemMoved(startPosition, endPosition);

                // The string is rebuilt from the full list on every move step, not only on
                // release. For example, ids 3, 7, 9 give "3,7,9"; the last index gets no trailing
                // comma.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < bodypartdataBeanList.size(); i++) {

                    buffer.append(bodypartdataBeanList.get(i).getId());
                    if (i != bodypartdataBeanList.size() - 1) {
                        buffer.append(",");
                    }
                }
                bodyPartIds = buffer.toString();
                SharedPreferenceUtil.put(context, "newStr", bodyPartIds);
                // Returning true tells ItemTouchHelper the move was applied to the data.
                return true;
            }

            /**
             * 用户滑动删除操作
             * @param viewHolder 当前的view
             * @param direction  滑动的方向
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction){
            }



            // Returns false because drags are started only by onItemLongClick above, which
            // enforces the pinned first two positions.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            /**
             * 你拖拽的目标位置的Item的背景色
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The picked-up item's background is set to 0 (fully transparent) as the drag
                // starts, and clearView sets it again after release.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(0);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 手势结束后的视图的回弹动画效果
             * @param recyclerView
             * @param viewHolder
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // 松手后恢复透明背景
                viewHolder.itemView.setBackgroundColor(0);
            }


        });

        mItemTouchHelper.attachToRecyclerView(recyclerView);

        rl_body_bto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // bodyPartIds stays null until the first move, so closing the popup without
                // reordering skips the callback.
                if (bodyPartIds != null) {
                    iChooseBodyPart.updataExpertbody(bodyPartIds);
                }
            }
        });

        // Runs on every dismiss path: outside touch, an item tap or the bottom area. It resets the
        // tab icon and redraws the grid from the list.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                tabMore.setBackgroundResource(R.mipmap.tab_more);
                bodyPartsAdapter.notifyDataSetChanged();
            }
        });

        update();
    }

    public void setiChooseBodyPart(IChooseBodyPart iChooseBodyPart) {
        this.iChooseBodyPart = iChooseBodyPart;
    }

    /**
     * chooseBodyPart receives a one-based grid position; updataExpertbody receives the
     * comma-joined id string built in onMove.
     */
    public interface IChooseBodyPart {
        public void chooseBodyPart(int position);

        public void updataExpertbody(String bodyPartStr);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API level 24 the height is set to the space between the anchor's bottom edge and
        // the bottom of the screen. For example, a 1920 px display with the anchor ending at 300
        // gives a height of 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);

    }

    /**
     * Holds the same list object that onMove swaps, so after notifyItemMoved each bound view shows
     * the reordered entries.
     */
    public class BodyPartsAdapter extends RecyclerView.Adapter<BodyPartsAdapter.BodyPartsHolder> {

        private Context context;
        private List<BodyPartListEntity.DataBean> bodypartdataBeanList;

        public BodyPartsAdapter(Context context, List<BodyPartListEntity.DataBean> bodypartdataBeanList) {
            this.context = context;
            this.bodypartdataBeanList = bodypartdataBeanList;
        }

        @Override
        public BodyPartsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.item_body_parts, null);
            return new BodyPartsHolder(view);
        }


        @Override
        public void onBindViewHolder(final BodyPartsHolder holder, final int position) {
            holder.textView.setText(bodypartdataBeanList.get(position).getPartname());
            holder.rl_pop_body_parts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition is read at click time, so the value reflects any drags
                    // since binding. Adding one makes it one-based: the third cell reports 3.
                    iChooseBodyPart.chooseBodyPart(holder.getAdapterPosition() + 1);
                    dismiss();
                }
            });
        }


        @Override
        public int getItemCount() {
            return bodypartdataBeanList.size();
        }

        public class BodyPartsHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public RelativeLayout rl_pop_body_parts;

            public BodyPartsHolder(View view) {
                super(view);
                textView = (TextView) view.findViewById(R.id.tv_item_body_parts);
                rl_pop_body_parts = (RelativeLayout) view.findViewById(R.id.rl_pop_body_parts);
            }
        }

    }
}
