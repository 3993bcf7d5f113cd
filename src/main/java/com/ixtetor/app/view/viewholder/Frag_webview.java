package com.ixtetor.app.view.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

/**
 * The web page screen of WebViewMarkFrag (layout frag_webview): title bar and the WebView.
 */
public class Frag_webview extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.frag_webview;
    }

    @ViewInject(rid = R.id.ic_back)
    public View ic_back;
    @ViewInject(rid = R.id.title_name)
    public TextView title_name;
    @ViewInject(rid = R.id.web_view)
    public WebView web_view;
}
