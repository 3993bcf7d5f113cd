/*
 * Hosts DepositsHistoryFrag through the shared fragment activity base.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.DepositsHistoryFrag;

public class DepositsHistoryAct extends BasicFragmentActivity<DepositsHistoryFrag> {
}
