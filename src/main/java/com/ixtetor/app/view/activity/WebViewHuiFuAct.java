/*
 * Hosts a WebViewHuiFuFrag through BasicFragmentActivity's generic fragment type.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.WebViewHuiFuFrag;

public class WebViewHuiFuAct extends BasicFragmentActivity<WebViewHuiFuFrag> {
}
