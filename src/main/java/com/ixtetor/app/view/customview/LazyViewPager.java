package com.ixtetor.app.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager paired with SimpleViewPagerIndicator in zijin_history_frag and product_frag. It
 * keeps ViewPager's default of building only the pages next to the current one.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
