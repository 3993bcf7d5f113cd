/*
 * Reads the signed-in user's data from the user bean held by the SharedInfo singleton, and the IM
 * login state from TIMManager. Only getPhone and getImIdentifier check that the user bean exists;
 * the other user helpers dereference it directly.
 */
package com.ixtetor.app.utils;

import android.text.TextUtils;

import com.ixtetor.app.service.SharedInfo;
import com.tencent.imsdk.TIMManager;

public class AccountUtil {

    /**
     * 获取用户Id
     *
     * @return
     */
    public static int getUid() {
        // If getUserInfoBean() returns null, which getPhone guards against, this chain throws
        // NullPointerException.
        return SharedInfo.getInstance().getUserInfoBean().getResult().getUserid();
    }

    /**
     * 获取标识符（用户名）
     *
     * @return
     */
    public static String getPhone() {
        String phone = "";
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            phone = SharedInfo.getInstance().getUserInfoBean().getResult().getUsername();
            // TextUtils.isEmpty is true for both null and "", so a null username comes back as "".
            if (TextUtils.isEmpty(phone)) {
                phone = "";
            }
        }
        return phone;
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public static String getNickname() {
        // Has no null check on the user bean, so this throws when no user is stored; only an empty
        // nickname is turned into "".
        String nickname = SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_nickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        return nickname;
    }

    public static String getImIdentifier() {
        String im_name = "";
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            // String concatenation turns the int user id into decimal text, so 42 becomes "42";
            // with no user bean stored the result is "".
            im_name = im_name + SharedInfo.getInstance().getUserInfoBean().getResult().getUserid();
        }
        return im_name + "";
    }

    public static String getImName() {
        String nickname = SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_nickname();
        if (TextUtils.isEmpty(nickname)) {
            // Falls back to member_name only when the nickname is null or empty; that fallback is
            // not checked itself, so this can still return null.
            nickname = SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_name();
        }
        return nickname;
    }

    /**
     * 判断IM是否登录
     *
     * @return
     */
    public static boolean isImlogin() {
        // Any null or empty login user from TIMManager counts as not logged in.
        String imuser = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(imuser)) {
            return false;
        } else {
            return true;
        }
    }
}
