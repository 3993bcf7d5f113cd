package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.RepaymentFrag;

/**
 *  还款
 */
public class RepaymentAct extends BasicFragmentActivity<RepaymentFrag> {
}
