/*
 * Hosts ChoosePriceFrag through BasicFragmentActivity without code of its own.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.ChoosePriceFrag;

public class ChoosePriceAct extends BasicFragmentActivity<ChoosePriceFrag>{

}
