/*
 * Copies the passed picture list into images, which the inner pager adapter reads for its page
 * count and for each picture's source, then selects the requested page and keeps the title in step
 * with the current page. Each page is a new ImageView filling the pager, loaded with GlideApp and
 * falling back to a placeholder on error, and it is removed from the container when the pager
 * discards it.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.GlideApp;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.ProductDetailInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-size pictures of BorrowerImgShowAct. Extras: "imgData" (Serializable list of
 * ProductDetailInfo.DataBean.ImgListBean) and "position" (int, the picture shown first). The
 * pictures page sideways; the title reads "N/M"; tapping a picture or back closes the screen.
 */
public class ImgAct extends AppCompatActivity {

    private final List<ProductDetailInfo.DataBean.ImgListBean> images = new ArrayList<>();
    private TextView titleName;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        // Any extra that is not a List is ignored, which leaves images empty and the pager with no
        // pages.
        Object data = getIntent().getSerializableExtra("imgData");
        if (data instanceof List) {
            images.addAll((List<ProductDetailInfo.DataBean.ImgListBean>) data);
        }
        int position = getIntent().getIntExtra("position", 0);
        titleName = findViewById(R.id.title_name);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ImgAct.this);
            }
        });
        ViewPager pager = findViewById(R.id.img_pager);
        pager.setAdapter(new ImgPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // An out-of-range position is ignored and the pager stays on page 0, e.g. position 7 with
        // 5 pictures.
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position);
        }
        // Sets the title for the starting page, including page 0 when the requested position was
        // out of range.
        showTitle(pager.getCurrentItem());
    }

    private void showTitle(int position) {
        // Converts the 0-based page to 1-based: page 2 of five pictures reads "3/5"; an empty list
        // leaves the title blank.
        titleName.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImgPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so the key returned by instantiateItem is the
            // view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page loads its source afresh whenever it is instantiated; a failed load shows
            // nodata_img.
            GlideApp.with(ImgAct.this).load(images.get(position).getSrc()).error(R.mipmap.nodata_img).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.pop(ImgAct.this);
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, so the container holds only the pages
            // the pager keeps.
            container.removeView((View) object);
        }
    }
}
