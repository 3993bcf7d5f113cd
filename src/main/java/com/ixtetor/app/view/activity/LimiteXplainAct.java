/*
 * An activity that hosts LimiteXplainFrag through BasicFragmentActivity, adding nothing of its
 * own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.LimiteXplainFrag;

public class LimiteXplainAct extends BasicFragmentActivity<LimiteXplainFrag> {

}
