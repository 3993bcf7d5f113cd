/*
 * Declares an activity typed on ZiJinHistoryFrag through BasicFragmentActivity, adding no members.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.ZiJinHistoryFrag;

public class ZiJinHistoryAct extends BasicFragmentActivity<ZiJinHistoryFrag> {
}
