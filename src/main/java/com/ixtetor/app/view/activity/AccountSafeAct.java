package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.AccountSafeFrag;

/**
 * The settings screen (设置) opened from the mine tab; AccountSafeFrag does the work.
 */
public class AccountSafeAct extends BasicFragmentActivity<AccountSafeFrag> {
}
