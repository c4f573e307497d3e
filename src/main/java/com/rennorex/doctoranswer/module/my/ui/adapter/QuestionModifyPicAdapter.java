/*
 * Shows a grid of selected images followed by one trailing add cell. There are always size + 1
 * cells: the last is type 0, the add tile, and all earlier cells are type 1, image tiles. With 9
 * images selected, both the add tile and the counter TextView passed in are hidden. Images of type
 * 1 load from their URL as stored, and other images load from the CDN prefix plus their path.
 * Clicks go to the IOnClick callback; delObj removes an entry, and getAllPic and getLocPic return
 * the addresses of the images.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.SelectedImage;
import com.rennorex.doctoranswer.utils.L;

import java.util.ArrayList;
import java.util.List;

public class QuestionModifyPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context context;
    private List<SelectedImage> mSelectedImages;
    /**
     * The counter view given to the constructor; it is shown or hidden along with the add tile.
     */
    public TextView uploadPhotoNumberTvId;
    /**
     * The View is cast to TextView, so passing any other kind of view throws ClassCastException.
     */
    public QuestionModifyPicAdapter(Context context,View view){
        this.context = context;
        this.uploadPhotoNumberTvId=(TextView)view;
        mSelectedImages = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Remains null only for a view type other than 0 or 1, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
                holder = new PicViewHolder(view);
                break;
            case 1:
                // Uses the same layout as the add tile; the two holders differ only in that
                // PicViewHolder sets the add background.
                View remarksView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
                holder = new RemarksPicViewHolder(remarksView);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                PicViewHolder picHolder = (PicViewHolder) holder;

                // For example, 9 images give 10 cells, and the add tile at position 9 is hidden
                // along with the counter. With 8 images, both are shown.
                if (mSelectedImages.size() == 9) {
                    picHolder.itemView.setVisibility(View.GONE);
                    uploadPhotoNumberTvId.setVisibility(View.GONE);
                } else {
                    picHolder.itemView.setVisibility(View.VISIBLE);
                    uploadPhotoNumberTvId.setVisibility(View.VISIBLE);
                    // The add click is wired only while below 9 images.
                    picHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iOnClick.Click(v);
                        }
                    });
                    // The add tile never shows a cancel icon.
                    picHolder.cancelIv.setVisibility(View.GONE);
                }
                break;
            case 1:
                RemarksPicViewHolder remarksHolder = (RemarksPicViewHolder)holder;
                // Type 1 URLs are loaded as stored, and other types get the CDN prefix. getAllPic
                // applies the same rule.
                if(mSelectedImages.get(position).getType()==1)
                {
                    Glide.with(context).load(mSelectedImages.get(position).getUrl()).into(remarksHolder.iv_photo);
                }else{
                    Glide.with(context).load("http://cdn.example/"+mSelectedImages.get(position).getUrl()).into(remarksHolder.iv_photo);
                }
                remarksHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        L.e("--Main--","图片地址------》"+position+mSelectedImages.get(position).getUrl());
                        // Passes both the entry and its position so the callback can open a
                        // preview at this index.
                        iOnClick.previewIvClick(mSelectedImages.get(position),position);


                    }
                });

                remarksHolder.cancelIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only reports the entry; it is removed only when the caller calls delObj.
                        iOnClick.cancelClick(mSelectedImages.get(position));
                    }
                });

                break;
        }
    }

    /**
     * 刷新数据
     */
    public void addAllData(List<SelectedImage> mSelectedImages){
        // Replaces the whole selection, then redraws every cell, the add tile included.
        this.mSelectedImages.clear();
        this.mSelectedImages.addAll(mSelectedImages);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current selection and redraws every cell.
     */
    public void addData(List<SelectedImage> mSelectedImages){
        this.mSelectedImages.addAll(mSelectedImages);
        notifyDataSetChanged();
    }

    /**
     * 获取所有图片地址
     */
    public List<String> getAllPic(){
        // Returns null, not an empty list, when there are no images. For example, entries [type 1
        // "a", type 0 "b"] give ["a", prefix + "b"].
        List<String> list;
        if(mSelectedImages != null && mSelectedImages.size() > 0){
            list = new ArrayList<>();
            for(int i = 0;i < mSelectedImages.size();i++){
                if(mSelectedImages.get(i).getType()==1)
                {
                    list.add(mSelectedImages.get(i).getUrl());
                }else{
                    list.add("http://cdn.example/"+mSelectedImages.get(i).getUrl());
                }

            }
        }else {
            list = null;
        }
        return list;
    }

    /**
     * 获取本地图片地址
     */
    public List<String> getLocPic(){
        // Keeps only type 1 entries. It gives null when there are no images, but an empty list
        // when there are images and none of them is type 1.
        List<String> list;
        if(mSelectedImages != null && mSelectedImages.size() > 0){
            list = new ArrayList<>();
            for(int i = 0;i < mSelectedImages.size();i++){
                if(mSelectedImages.get(i).getType()==1)
                {
                    list.add(mSelectedImages.get(i).getUrl());
                }

            }
        }else {
            list = null;
        }
        return list;
    }

    public void delObj(SelectedImage selectedImage){
        // Removes the first entry equal to the given one, by SelectedImage.equals, and redraws.
        mSelectedImages.remove(selectedImage);
        notifyDataSetChanged();
    }




    class PicViewHolder extends RecyclerView.ViewHolder {



        public ImageView iv_photo,cancelIv;

        public PicViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            // Gives the add tile its add-picture background once, when the holder is created.
            iv_photo.setBackgroundResource(R.mipmap.add_pic);
            cancelIv = itemView.findViewById(R.id.cancel_pic_id);


        }
    }



    class RemarksPicViewHolder extends RecyclerView.ViewHolder {



        public ImageView iv_photo,cancelIv;

        public RemarksPicViewHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            cancelIv = (ImageView) itemView.findViewById(R.id.cancel_pic_id);

        }
    }
    /**
     * Callback for the three click kinds: the add tile, cancelling an image, and previewing an
     * image.
     */
    public interface IOnClick {
        void Click(View v);
        void cancelClick(SelectedImage selectedImage);
        void previewIvClick(SelectedImage selectedImage,int position);
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is the add tile. For example, 3 images give 4 cells, so position 3 is
        // type 0 and positions 0 to 2 are type 1.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The + 1 is the add tile, so mSelectedImages.get(position) is only valid for type 1
        // positions.
        return mSelectedImages.size() + 1;
    }

    /**
     * Called without a null check, so setiOnClick must run before any cell is clicked.
     */
    IOnClick iOnClick;

    public void setiOnClick(IOnClick iOnClick) {
        this.iOnClick = iOnClick;
    }

}
