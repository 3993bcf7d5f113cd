/** Stand-in for Tencent IM's TIMConversationType (not served here): kind of a conversation. */
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
