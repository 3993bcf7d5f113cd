/*
 * Declares an activity that passes BankFrag to BasicFragmentActivity as its type argument.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.BankFrag;

public class BankAct extends BasicFragmentActivity<BankFrag> {
}
