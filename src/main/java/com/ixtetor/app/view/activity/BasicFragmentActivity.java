package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ixtetor.app.framework.reflection.ReflectUtils;

/**
 * A screen that shows one fragment, of its type argument F, created by ReflectUtils.
 */
public class BasicFragmentActivity<F extends Fragment> extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = ReflectUtils.createFragmentByType(this);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
