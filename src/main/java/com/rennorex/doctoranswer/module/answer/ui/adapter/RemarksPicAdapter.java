/*
 * Shows a grid of picked image paths followed by one trailing add cell, and passes taps back to
 * the host through the IOnClick callback. getItemCount adds one slot to the path count, and
 * getItemViewType marks only that last slot as type 0 (add) and every earlier slot as type 1
 * (image). Once nine paths are held, the add cell and the external counter TextView are hidden.
 * The host must call setiOnClick before any cell can be tapped, and it replaces the contents
 * through addData or clearData, each of which rebinds every row.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.L;

import java.util.LinkedList;
import java.util.List;

/**
 * 备注图片，展示
 */

public class RemarksPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself when that list is non-empty, so later changes made by either
     * side are seen by both.
     */
    private List<String> mSelectedImages;
    private Context context;
    IOnClick iOnClick;
    /**
     * Counter label outside the list; its visibility follows the add cell's.
     */
    public TextView uploadPhotoNumberTvId;

    public RemarksPicAdapter(Context context, List<String> mSelectedImages, View uploadPhotoNumberTvId) {
        this.context = context;
        this.uploadPhotoNumberTvId = (TextView) uploadPhotoNumberTvId;
        // A null or empty argument falls back to a fresh list, so later calls never meet null.
        if (mSelectedImages != null && mSelectedImages.size() > 0) {
            this.mSelectedImages = mSelectedImages;
        } else {
            this.mSelectedImages = new LinkedList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both types inflate the same item_photo layout and differ only in holder class; any
        // viewType other than 0 or 1 would return null, but getItemViewType yields only these two.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
                holder = new PicViewHolder(view);
                break;
            case 1:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
                holder = new RemarksPicViewHolder(view1);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                PicViewHolder picViewHolder = (PicViewHolder) holder;
                // With nine paths the count is 10 and the add cell sits at position 9; hiding it
                // keeps the visible grid at nine pictures.
                if (mSelectedImages.size() == 9) {
                    picViewHolder.itemView.setVisibility(View.GONE);
                    uploadPhotoNumberTvId.setVisibility(View.GONE);
                } else {
                    picViewHolder.itemView.setVisibility(View.VISIBLE);
                    uploadPhotoNumberTvId.setVisibility(View.VISIBLE);
                    // Without an IOnClick set, this tap throws a NullPointerException.
                    picViewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iOnClick.Click(v);
                        }
                    });
                    // The add cell reuses the photo layout, so its delete icon must be hidden
                    // explicitly.
                    picViewHolder.cancelIv.setVisibility(View.GONE);
                }
                break;
            case 1:
                final RemarksPicViewHolder picViewHolder1 = (RemarksPicViewHolder) holder;
                // Type 1 positions always lie below the path count, so get(position) stays in
                // range.
                GlideApp.with(context)
                        .load(mSelectedImages.get(position))
                        .into(picViewHolder1.iv_photo);
                picViewHolder1.iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        L.e("--Main--", "图片地址------》" + position + mSelectedImages.get(position));
                        // The position captured at bind time stays correct because every data
                        // change calls notifyDataSetChanged, which rebinds all rows.
                        iOnClick.previewIvClick(position);
                    }
                });
                picViewHolder1.cancelIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iOnClick.cancelClick(position);
                    }
                });
                break;
        }

    }

    public void addData(List<String> path) {
        mSelectedImages.clear();
        // Copies the new paths in after clearing, leaving the held list instance unchanged.
        mSelectedImages.addAll(path);
        notifyDataSetChanged();
    }

    /**
     * Empties the list whatever is passed, leaving only the add cell (count 1).
     */
    public void clearData(List<String> path) {
        mSelectedImages.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 paths the count is 4, positions 0 to 2 are type 1 and position 3 is type
        // 0; with none, position 0 is the add cell.
        return position == getItemCount() - 1 ? 0 : 1;
    }


    @Override
    public int getItemCount() {
        // The extra slot is the add cell, present even when the list is empty.
        return mSelectedImages.size() + 1;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo;
        public ImageView cancelIv;

        public PicViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            // Sets the add-picture artwork once at creation, so the add cell needs no image load
            // in onBindViewHolder.
            iv_photo.setBackgroundResource(R.mipmap.add_pic);
            cancelIv = (ImageView) itemView.findViewById(R.id.cancel_pic_id);
        }
    }

    class RemarksPicViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo;
        public ImageView cancelIv;

        public RemarksPicViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            cancelIv = (ImageView) itemView.findViewById(R.id.cancel_pic_id);
        }

    }

    public void setiOnClick(IOnClick iOnClick) {
        this.iOnClick = iOnClick;
    }

    public interface IOnClick {
        void Click(View v);

        void previewIvClick(int p);

        void cancelClick(int position);
    }

}
