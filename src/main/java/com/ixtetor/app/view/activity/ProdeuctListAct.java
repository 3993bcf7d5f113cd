/*
 * Hosts ProductFrag2 as the root fragment of a Fragmentation-based activity, with fragment changes
 * animated as horizontal slides.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ixtetor.app.R;
import com.ixtetor.app.view.fragment.ProductFrag2;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ProdeuctListAct extends SupportActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);

        // When the activity is recreated, the fragment manager restores the earlier fragment. The
        // root is therefore loaded only when none is found; otherwise a second ProductFrag2 would
        // be stacked in fl_container.
        if (findFragment(ProductFrag2.class) == null) {
            loadRootFragment(R.id.fl_container, ProductFrag2.newInstance());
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
        // Fragmentation asks for this animator when switching fragments in this activity, which
        // gives horizontal transitions.
        return new DefaultHorizontalAnimator();
    }
}
