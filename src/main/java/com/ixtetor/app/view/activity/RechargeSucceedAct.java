/*
 * Hosts RechargeSucceedFrag through BasicFragmentActivity and adds no code of its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.RechargeSucceedFrag;

public class RechargeSucceedAct extends BasicFragmentActivity<RechargeSucceedFrag> {
}
