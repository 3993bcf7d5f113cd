/*
 * Declares an activity that passes AssetDetailsFrag to BasicFragmentActivity.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.AssetDetailsFrag;

public class AssetDetailsAct extends BasicFragmentActivity<AssetDetailsFrag> {

}
