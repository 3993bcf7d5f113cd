/*
 * Registration host that loads RegisterLoginPwdFrag, created with the title "注册", into
 * fl_container and uses horizontal animations for fragment changes. When it is started with type
 * "overdue", pressing back opens MainActivity and closes this screen instead of going back
 * normally.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.fragment.RegisterLoginPwdFrag;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 *  用户注册
 */
public class RegisterAct extends SupportActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);

        // Skipped when the fragment already exists, for example after recreation restores it, so
        // no duplicate root is added.
        if (findFragment(RegisterLoginPwdFrag.class) == null) {
            loadRootFragment(R.id.fl_container, RegisterLoginPwdFrag.newInstance("注册"));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            String type = getIntent().getStringExtra("type");
            // Only a back key-down with the overdue extra is intercepted, and it then returns
            // false. Every other event takes the default path.
            if ("overdue".equals(type)) {
                ActivityUtils.push(RegisterAct.this, MainActivity.class);
                ActivityUtils.pop(RegisterAct.this);
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
