/*
 * Inherits all behavior from the Umeng library's WBShareCallBackActivity, adding nothing.
 */
package com.ixtetor.app;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
