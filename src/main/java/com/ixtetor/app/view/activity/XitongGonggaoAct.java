/*
 * Hosts MyXitongXiaoFrg in the f2_container slot and passes it the "news_flag" int extra from the
 * launching intent. Back-key presses are intercepted: when the intent's "type" extra is "overdue",
 * back opens MainActivity and pops this screen, and otherwise normal dispatch handles the key.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.fragment.MyXitongXiaoFrg;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class XitongGonggaoAct extends SupportActivity {

    private int news_flag;
    private int status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_announcement);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            news_flag = this.getIntent().getIntExtra("news_flag", 0);
        }
        // After recreation the fragment is restored by the framework, so it is loaded only when
        // none exists, which avoids stacking a second copy.
        MyXitongXiaoFrg fragment = findFragment(MyXitongXiaoFrg.class);
        if (fragment == null) {
            loadRootFragment(R.id.f2_container, MyXitongXiaoFrg.newInstance(news_flag));
        }

    }

    /**
     * Fragment滑动退出
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Horizontal slide animation for fragment transitions within this activity.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isLogin;
        int keyCode = event.getKeyCode();
        // Only the down event of back is intercepted; the matching up event, and every other key,
        // go through normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            String type = getIntent().getStringExtra("type");
            if ("overdue".equals(type)) {
                ActivityUtils.push(XitongGonggaoAct.this, MainActivity.class);
                ActivityUtils.pop(this);
                // Returns false even though the press was handled by opening MainActivity and
                // popping this screen.
                isLogin = false;
            } else {
                isLogin = super.dispatchKeyEvent(event);
            }
        } else {
            isLogin = super.dispatchKeyEvent(event);
        }
        return isLogin;
    }
}
