/*
 * Builds a UMWeb link card from the given fields and opens the share panel limited to the two
 * WeChat targets, with the caller's listener as its callback.
 */
package com.ixtetor.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link (title, description, optional thumbnail) to WeChat friends or moments through
 * the share panel.
 */
public class UMShareUtils {

    public void initShare(Activity activity, String url, String title, String desc, Bitmap thumb,
                          UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // With a null bitmap the card is shared with no thumbnail.
        if (thumb != null) {
            web.setThumb(new UMImage(activity, thumb));
        }
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(listener)
                .open();
    }
}
