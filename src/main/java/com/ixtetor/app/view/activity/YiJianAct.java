/*
 * Hosts YiJianFrag through BasicFragmentActivity and adds nothing of its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.YiJianFrag;

public class YiJianAct extends BasicFragmentActivity<YiJianFrag> {

}
