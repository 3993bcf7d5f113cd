/*
 * Contract for holders that name a layout resource and keep its inflated root view.
 */
package com.ixtetor.app.framework.viewholder;

import android.view.View;

public interface IViewHolder {

    public int getRId();

    public View getRootView();

    public void setRootView(View rootView);

}
