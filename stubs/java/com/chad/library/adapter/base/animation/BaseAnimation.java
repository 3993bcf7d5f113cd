package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** Stand-in for BaseRecyclerViewAdapterHelper's BaseAnimation (not served here): the animators a row plays when it first appears. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
