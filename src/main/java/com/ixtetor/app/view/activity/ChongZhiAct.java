package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.ChongZhiFrag;

/**
 * @描述：充值Activity
 */

public class ChongZhiAct extends BasicFragmentActivity<ChongZhiFrag> {

}
