package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.R;

/**
 * 保障措施, the second tab of ProductDetailActivity: the lending safeguards (layout
 * fragment_anquan_baozhang, which includes finance_baozhang_content). No request.
 */
public class AnQuanBaoZhangFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anquan_baozhang, container, false);
    }
}
