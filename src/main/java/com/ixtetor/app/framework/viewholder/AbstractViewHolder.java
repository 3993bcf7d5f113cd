package com.ixtetor.app.framework.viewholder;

import android.view.View;

/**
 * Keeps the root view of a view holder; the subclass gives the layout through getRId() and
 * declares its @ViewInject fields. ReflectUtils creates it through the no-argument constructor.
 */
public abstract class AbstractViewHolder implements IViewHolder {

    private View rootView;

    public AbstractViewHolder() {
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
