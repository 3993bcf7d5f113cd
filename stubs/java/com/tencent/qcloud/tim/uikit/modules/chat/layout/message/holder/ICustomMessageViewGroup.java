/** Stand-in for TUIKit's ICustomMessageViewGroup (not served here): the row a custom message is drawn into. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Replaces the whole row (sender line included) with the view. */
    void addMessageItemView(View view);

    /** Puts the view in the row's content area, under the sender line. */
    void addMessageContentView(View view);
}
