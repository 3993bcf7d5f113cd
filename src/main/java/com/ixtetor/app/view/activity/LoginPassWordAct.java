/*
 * Hosts LoginPasswordFrag2 in fl_container using the Fragmentation library, with horizontal
 * transitions between fragments. When opened with the extra type "overdue", the back key sends the
 * user to MainActivity and closes this screen instead of the default back handling.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.fragment.LoginPasswordFrag2;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LoginPassWordAct extends SupportActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);
        // After recreation the fragment may already exist, so a new root is loaded only when none
        // is found, avoiding a second copy.
        LoginPasswordFrag2 fragment = findFragment(LoginPasswordFrag2.class);
        if (null == fragment){
            loadRootFragment(R.id.fl_container, LoginPasswordFrag2.newInstance());
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a back-key press is intercepted, and only for type "overdue"; equals on the literal
        // also copes with a missing extra. Returning false after push and pop skips super, so the
        // default back handling does not run as well.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                String type = getIntent().getStringExtra("type");
                if ("overdue".equals(type)){
                    ActivityUtils.push(LoginPassWordAct.this, MainActivity.class);
                    ActivityUtils.pop(LoginPassWordAct.this);
                    return false;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }




    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }
}
