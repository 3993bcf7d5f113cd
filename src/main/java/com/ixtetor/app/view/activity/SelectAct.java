/*
 * Activity hosting SelectFrag through BasicFragmentActivity, with no members of its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.SelectFrag;

public class SelectAct extends BasicFragmentActivity<SelectFrag>{
}
