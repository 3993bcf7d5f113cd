/*
 * Hosts RechargeRecordFrag through BasicFragmentActivity and adds no code of its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.RechargeRecordFrag;

public class RechargeRecordAct extends BasicFragmentActivity<RechargeRecordFrag> {
}
