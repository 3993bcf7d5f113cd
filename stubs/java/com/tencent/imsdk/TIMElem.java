/** Stand-in for Tencent IM's TIMElem (not served here): one element (text, custom data) of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
}
