/** Stand-in for Tencent IM's TIMMessageListener (not served here): told of new messages; true stops later listeners. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
