package com.ixtetor.app.view.fragment;

import android.os.Bundle;

import com.ixtetor.app.view.viewholder.BaoZhang_frag;

/**
 * 安全保障 of BaoZhangAct: the action bar over the lending safeguards (the same text as
 * AnQuanBaoZhangFrag). No request.
 */
public class BaoZhangFrag extends BasicFragment<BaoZhang_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "安全保障", null);
    }
}
