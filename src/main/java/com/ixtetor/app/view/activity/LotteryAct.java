/*
 * Hosts LotteryFrag through the generic BasicFragmentActivity.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.LotteryFrag;

public class LotteryAct extends BasicFragmentActivity<LotteryFrag> {
}
