/*
 * A ViewFlipper that shows a list of strings one at a time, changing item every 2000 ms. init runs
 * from both constructors and loads the marquee in and out animations, forcing each to 500 ms.
 * setViews then inflates one text layout per string and starts flipping. The text colour is read
 * only while setViews builds the views.
 */
package com.ixtetor.app.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixtetor.app.R;

import java.util.List;

/**
 * 垂直展示 view
 */
public class AutoVerticalView extends ViewFlipper {


    private Context mContext;
    /**
     * Read only inside init, which runs from the constructor, so changing these three fields
     * afterwards changes neither the interval nor the animation durations.
     */
    private boolean isSetAnimDuration = true;
    private int interval = 2000;

    private int animDuration = 500;

    private int position = 0;

    /**
     * Applied only to views built by setViews, so setTxtColor must come before setViews to take
     * effect.
     */
    int txtColor = Color.BLACK;

    /**
     * item 点击事件
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Both constructors call init with the same defaults; init does not read attrs.
     */
    public AutoVerticalView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        mContext = context;

        setFlipInterval(interval);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);

    }




    /**
     * 用于显示的 views
     *
     * @param datas
     */
    public void setViews(final List<String> datas) {
        // A null or empty list returns early and leaves the current children and flipping
        // untouched.
        if (null == datas || datas.size() == 0) return;

        // Clears the old children so that a repeated call replaces the list instead of appending
        // to it.
        removeAllViews();
        LinearLayout layout;
        TextView title;

        final int size=datas.size();


        for (int i = 0; i< size; i++) {

            position=i;

            if(position==size){
                return;
            }
            // Each string gets its own inflated layout, added in list order, so the flipper shows
            // them in that order.
            layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.news_view, null);
            title =  layout.findViewById(R.id.title_tv1);
            title.setTextColor(txtColor);
            title.setText(datas.get(position));

            addView(layout);
        }

        startFlipping();
    }



    /**
     * set item click listener
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item 点击事件
         *
         * @param position
         */
        void onItemClick(int position);
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }


}
