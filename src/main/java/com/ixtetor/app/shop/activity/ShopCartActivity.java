/*
 * Hosts ShopCartFragment as the root fragment in fl_container of the login_password_activity
 * layout, using the Fragmentation library's SupportActivity with horizontal transitions. The
 * findFragment check keeps a recreated activity from adding a second cart fragment when one has
 * already been restored.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopCartFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ShopCartActivity extends SupportActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);
        if (findFragment(ShopCartFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new ShopCartFragment());
        }
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();

    }
}
