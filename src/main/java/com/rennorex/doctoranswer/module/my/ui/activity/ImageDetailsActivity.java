/*
 * Full-screen image viewer that pages through a list of image URLs passed in the intent, starting
 * at a given index. initView inflates one page view per URL up front. MyViewPagerAdapter adds and
 * removes those same views as the ViewPager asks for them. Glide loads an image into its page when
 * that page is shown at start or scrolled to, and a counter shows the current position over the
 * total.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.L;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView textView;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private List<String> list;
    private List<View> imageViewList = new ArrayList<>();
    /**
     * This screen uses no presenter.
     */
    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_image_details;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Expected extras are "index", defaulting to 0, and "imageList". The list must be present
        // and the index must fall within it, because both are used without checks.
        int index = intent.getIntExtra("index", 0);
        list = intent.getStringArrayListExtra("imageList");
        for (String s : list) {
            View view = getLayoutInflater().inflate(R.layout.activity_image_details_item, null);
            imageViewList.add(view);
        }
        // The counter is one-based: index 0 with three images reads 1/3.
        textView.setText((index+1)+ "/" + imageViewList.size());
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // Loads the starting page directly, before any scroll callback runs.
        loadImage(index,imageViewList.get(index));
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a drag with the index of the leftmost
                // visible page, so the loaded image and the counter follow that page while
                // scrolling.
                loadImage(position,imageViewList.get(position));
                textView.setText((position+1)+ "/" + imageViewList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows a black placeholder until Glide finishes loading the URL into the page's
     * iv_image_detail view.
     */
    private void loadImage(int position, View view) {
        String s = list.get(position);
        L.d("图片url》》"+s);
        ImageView imageView = view.findViewById(R.id.iv_image_detail);

        GlideApp.with(this)
                .load(s)
                .placeholder(R.color.black)
                .into((ImageView)imageView);

    }

    /**
     * Each page is its pre-inflated view, so instantiateItem returns the view itself as the page
     * key and isViewFromObject compares by identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(imageViewList.get(position));
            return imageViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the view only from the container. It stays in imageViewList and is added
            // again when the page comes back.
            container.removeView(imageViewList.get(position));
        }


    }


    /**
     * Tapping the root layout closes the viewer.
     */
    @OnClick(R.id.activity_main_rl)
    public void onViewClicked() {
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
