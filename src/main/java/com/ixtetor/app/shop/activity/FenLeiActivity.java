/*
 * Hosts a Classifyragment as the root fragment inside fl_container, using Fragmentation's
 * SupportActivity with horizontal transitions. Pressing back when the activity was launched with
 * type "overdue" opens MainActivity and pops this activity. Every other key event follows the
 * default dispatch.
 */
package com.ixtetor.app.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.shop.Classifyragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class FenLeiActivity extends SupportActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);
        // The root fragment is added only when findFragment finds no Classifyragment instance.
        if (findFragment(Classifyragment.class) == null) {
            loadRootFragment(R.id.fl_container, new Classifyragment());
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back-key down event is intercepted; every other event goes to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            String type = getIntent().getStringExtra("type");
            if ("overdue".equals(type)) {
                ActivityUtils.push(FenLeiActivity.this, MainActivity.class);
                ActivityUtils.pop(FenLeiActivity.this);
                // Returning without calling super means the default back handling does not run for
                // this event.
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Gives every fragment transition in this activity a horizontal animation.
        return new DefaultHorizontalAnimator();
    }
}
