/*
 * Declares an activity that passes BaoZhangFrag to BasicFragmentActivity as its type argument.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.BaoZhangFrag;

public class BaoZhangAct extends BasicFragmentActivity<BaoZhangFrag> {
}
