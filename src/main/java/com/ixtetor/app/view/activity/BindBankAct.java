/*
 * Declares an activity that passes BindBankFrag to BasicFragmentActivity as its type argument.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.BindBankFrag;

public class BindBankAct extends BasicFragmentActivity<BindBankFrag> {
}
