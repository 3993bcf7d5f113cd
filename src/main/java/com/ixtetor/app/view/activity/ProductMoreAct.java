/*
 * Hosts ProductFrag as the root fragment of a Fragmentation-based activity, with fragment changes
 * animated as horizontal slides.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ixtetor.app.R;
import com.ixtetor.app.view.fragment.ProductFrag;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ProductMoreAct extends SupportActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);

        // Checking first avoids adding a second ProductFrag when the activity is recreated and the
        // fragment manager has already restored the earlier one.
        if (findFragment(ProductFrag.class) == null) {
            loadRootFragment(R.id.fl_container, ProductFrag.newInstance());
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            }
        }
        // Every key event, back included, continues to the default dispatch.
        return super.dispatchKeyEvent(event);
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragmentation requests this animator for fragment switches inside this activity, which
        // gives horizontal slide transitions.
        return new DefaultHorizontalAnimator();
    }
}
