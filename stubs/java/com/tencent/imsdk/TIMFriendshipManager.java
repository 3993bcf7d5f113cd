/** Stand-in for Tencent IM's TIMFriendshipManager (not served here): keeps each user's own profile fields in the process. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, HashMap<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Merges the fields into the logged-in user's profile; fails with 6014 when nobody is logged in. */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.getInstance().answer(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (profiles) {
            HashMap<String, Object> mine = profiles.get(me);
            if (mine == null) {
                mine = new HashMap<>();
                profiles.put(me, mine);
            }
            if (profile != null) {
                mine.putAll(profile);
            }
        }
        TIMManager.getInstance().answer(callBack, 0, null);
    }
}
