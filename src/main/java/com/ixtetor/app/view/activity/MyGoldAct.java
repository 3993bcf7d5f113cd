/*
 * An activity typed with MyGoldFrag through BasicFragmentActivity. It adds no members of its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.MyGoldFrag;

public class MyGoldAct extends BasicFragmentActivity<MyGoldFrag> {
}
