/**
 * Stand-in for Tencent IM's TIMManager (not served here): an in-process IM with no server. It keeps
 * the login user, each user's conversations and their messages in memory; calls answer on the main
 * thread.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    /** user -> (type:peer -> conversation) for C2C; groups are shared by everyone. */
    private final Map<String, Map<String, TIMConversation>> c2c = new HashMap<>();
    private final Map<String, TIMConversation> groups = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private final List<Runnable> sessionObservers = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        signIn(identifier, callBack);
    }

    /** Logs the identifier in again (there is no stored ticket to check here). */
    public void autoLogin(String identifier, TIMCallBack callBack) {
        signIn(identifier, callBack);
    }

    private void signIn(String identifier, TIMCallBack callBack) {
        if (identifier == null || identifier.trim().isEmpty()) {
            answer(callBack, ERR_INVALID_PARAMETERS, "identifier is empty");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        sessionChanged();
        answer(callBack, 0, null);
    }

    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = "";
        }
        sessionChanged();
        answer(callBack, 0, null);
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The conversation of the logged-in user with that peer (a group id for Group), made on first
     * use. With nobody logged in it is a loose one that holds nothing.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (type == null) {
            type = TIMConversationType.C2C;
        }
        if (peer == null) {
            peer = "";
        }
        if (type == TIMConversationType.Group) {
            TIMConversation g = groups.get(peer);
            if (g == null) {
                g = new TIMConversation(type, peer);
                groups.put(peer, g);
            }
            return g;
        }
        if (loginUser.isEmpty()) {
            return new TIMConversation(type, peer);
        }
        return conversationOf(loginUser, type, peer);
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = c2c.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            c2c.put(user, mine);
        }
        String key = type.name() + ":" + peer;
        TIMConversation c = mine.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            mine.put(key, c);
        }
        return c;
    }

    /**
     * The logged-in user's conversations that hold messages (their C2C ones and the groups they
     * wrote in), newest last message first.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        if (loginUser.isEmpty()) {
            return out;
        }
        Map<String, TIMConversation> mine = c2c.get(loginUser);
        if (mine != null) {
            for (TIMConversation c : mine.values()) {
                if (c.getLastMsg() != null) {
                    out.add(c);
                }
            }
        }
        for (TIMConversation g : groups.values()) {
            for (TIMMessage m : g.getLocalMessages()) {
                if (loginUser.equals(m.getSender())) {
                    out.add(g);
                    break;
                }
            }
        }
        Collections.sort(out, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp());
            }
        });
        return out;
    }

    /** Stand-in hook (no counterpart in the SDK): run on the main thread after each login or logout. */
    public synchronized void addSessionObserver(Runnable observer) {
        if (observer != null && !sessionObservers.contains(observer)) {
            sessionObservers.add(observer);
        }
    }

    public synchronized void removeSessionObserver(Runnable observer) {
        sessionObservers.remove(observer);
    }

    void send(TIMConversation target, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final List<TIMMessageListener> toTell;
        synchronized (this) {
            if (loginUser.isEmpty()) {
                answerValue(callback, ERR_NOT_LOGGED_IN, "not logged in", null);
                return;
            }
            if (msg == null || msg.getElementCount() == 0) {
                answerValue(callback, ERR_INVALID_PARAMETERS, "message has no element", null);
                return;
            }
            TIMConversation conv = getConversation(target.getType(), target.getPeer());
            msg.markSent(loginUser, conv);
            conv.add(msg);
            // A C2C message also lands in the peer's conversation with the sender.
            if (conv.getType() == TIMConversationType.C2C && !conv.getPeer().equals(loginUser)
                    && !conv.getPeer().isEmpty()) {
                conversationOf(conv.getPeer(), TIMConversationType.C2C, loginUser).add(msg);
            }
            toTell = new ArrayList<>(listeners);
        }
        answerValue(callback, 0, null, msg);
        main().post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> batch = new ArrayList<>();
                batch.add(msg);
                for (TIMMessageListener l : toTell) {
                    if (l.onNewMessages(Collections.unmodifiableList(batch))) {
                        break;
                    }
                }
            }
        });
    }

    private void sessionChanged() {
        final List<Runnable> toRun;
        synchronized (this) {
            toRun = new ArrayList<>(sessionObservers);
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                for (Runnable r : toRun) {
                    r.run();
                }
            }
        });
    }

    /** Calls back on the main thread: onSuccess for code 0, else onError(code, desc). */
    void answer(final TIMCallBack callBack, final int code, final String desc) {
        if (callBack == null) {
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    private <T> void answerValue(final TIMValueCallBack<T> callBack, final int code, final String desc, final T value) {
        if (callBack == null) {
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callBack.onSuccess(value);
                } else {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
