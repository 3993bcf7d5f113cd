/*
 * Activity hosting SelectCouponFrag through BasicFragmentActivity, adding nothing else.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.SelectCouponFrag;

public class SelectCouponAct extends BasicFragmentActivity<SelectCouponFrag> {
}
