/*
 * Specializes BasicFragmentActivity with PropertyFrag as its fragment type and adds nothing else.
 */
package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.PropertyFrag;

public class PropertyAct extends BasicFragmentActivity<PropertyFrag> {


}
