/*
 * Single-method callback contract that receives an int position.
 */
package com.ixtetor.app.view.customview;

public interface OnViewChangeListener {

    public void OnViewChange(int pos);

}
