/*
 * Hosts a RechargeRecordFrag through BasicFragmentActivity, with no code of its own.
 */
package com.ixtetor.app.mine;

import com.ixtetor.app.view.activity.BasicFragmentActivity;
import com.ixtetor.app.view.fragment.RechargeRecordFrag;

public class RechargeRecordAct extends BasicFragmentActivity<RechargeRecordFrag> {
}
