/*
 * Screen whose content is a ForgetPwdFrag, hosted through BasicFragmentActivity with no code of
 * its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.ForgetPwdFrag;

public class ForgetPwdAct extends BasicFragmentActivity<ForgetPwdFrag> {

}
