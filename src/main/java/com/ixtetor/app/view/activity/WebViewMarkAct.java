/*
 * Hosts a WebViewMarkFrag through BasicFragmentActivity's generic fragment type.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.WebViewMarkFrag;

public class WebViewMarkAct extends BasicFragmentActivity<WebViewMarkFrag> {

}
