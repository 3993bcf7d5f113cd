/*
 * Opens a screen chosen by an ad's target type, passing its link or its link id through Intent
 * extras to ActivityUtils.push.
 */
package com.ixtetor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtetor.app.bean.AdBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;

public class AppJumpRuleUtil {
    public static void jump(Context context, AdBean bean) {
        Intent intent = null;
        // Any target type other than 0 to 3 matches no case, so nothing is opened and no error is
        // raised.
        switch (bean.getTarget_type()) {
            case 0:
            // Types 0 and 1 share one branch that opens the web view with the ad's link and a
            // fixed title.
            case 1:
                intent = new Intent();
                intent.putExtra("url", bean.getLink());
                intent.putExtra("title", "详情");
                // context is cast to Activity here, so passing a non-Activity context, such as the
                // application context, throws ClassCastException.
                ActivityUtils.push(((Activity) context), WebViewMarkAct.class, intent);
                break;
            case 2:
                intent = new Intent();
                // The link id is concatenated into a String, so the target screen receives the
                // extra "id" as text; for example 15 is sent as "15".
                intent.putExtra("id", bean.getLink_id() + "");
                ActivityUtils.push(((Activity) context), BrandJoinDetailActivity.class, intent);
                break;
            case 3:
                intent = new Intent();
                intent.putExtra("id", bean.getLink_id() + "");
                ActivityUtils.push(((Activity) context), ProductDetailAct.class, intent);
                break;
        }
    }
}
