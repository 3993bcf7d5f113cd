/*
 * Specializes BasicFragmentActivity with PurchaseFrag as its fragment type and adds nothing else.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.PurchaseFrag;

public class PurchaseAct extends BasicFragmentActivity<PurchaseFrag> {



}
